// Stand-in for the game and Fabric Loader: an example that calls the client entrypoints in fabric.mod.json,
// then plays the game on typed lines (join, key K, click X Y, esc), one client tick a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws Exception {
        System.out.print(load());
        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(step(client, line.trim()));
        }
    }

    // As the loader does: creates and calls each client entrypoint, then lists the key bindings they registered.
    public static String load() throws Exception {
        String mod = read("fabric.mod.json"), out = "";
        for (String entry : find("\"client\"\\s*:\\s*\\[([^]]*)]", mod).replaceAll("[\\s\"]", "").split(",")) {
            ((ClientModInitializer) Class.forName(entry).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        String lang = read("assets/" + find("\"id\"\\s*:\\s*\"([^\"]+)\"", mod) + "/lang/en_us.json");
        for (class_304 binding : class_304.REGISTERED) {
            // GLFW numbers the letter keys as their capitals in ASCII.
            out += String.format("key binding %s on %c in %s%n",
                    translate(lang, binding.name), (char) binding.code, translate(lang, binding.category));
        }
        return out;
    }

    // As the game does: one typed line, then one client tick; returns the chat lines that arrived and the frame.
    public static String step(class_310 client, String line) {
        String[] words = line.split(" ");
        StringBuilder out = new StringBuilder();
        switch (words[0]) {
            case "join" -> {
                client.field_1724 = new class_746();
                ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
            }
            case "key" -> class_304.press(GLFW.GLFW_KEY_A + Character.toUpperCase(words[1].charAt(0)) - 'A');
            case "click" -> {
                if (client.field_1755 != null) {
                    client.field_1755.method_25402(Double.parseDouble(words[1]), Double.parseDouble(words[2]), 0);
                }
            }
            case "esc" -> client.method_1507(null);
            default -> out.append("lines: join, key K, click X Y, esc\n");
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        if (client.field_1724 != null) {
            client.field_1724.chat.forEach(message -> out.append("chat ").append(message).append('\n'));
            client.field_1724.chat.clear();
        }
        class_437 screen = client.field_1755;
        if (screen != null) {
            class_332 context = new class_332();
            screen.method_25394(context, 0, 0, 0);
            out.append("screen ").append(screen.getClass().getSimpleName())
                    .append(", pauses the game: ").append(screen.method_25421()).append('\n');
            out.append(context.lines);
        }
        return out.toString();
    }

    // As the game does, shows the name in the lang file, or the key where it has none.
    private static String translate(String lang, String key) {
        return Objects.requireNonNullElse(find("\"" + Pattern.quote(key) + "\"\\s*:\\s*\"([^\"]*)\"", lang), key);
    }

    private static String find(String regex, String text) {
        Matcher found = Pattern.compile(regex).matcher(text);
        return found.find() ? found.group(1) : null;
    }

    private static String read(String resource) throws Exception {
        return new String(Main.class.getResourceAsStream("/" + resource).readAllBytes(), StandardCharsets.UTF_8);
    }
}
