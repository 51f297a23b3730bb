/*
 * Registers a key binding on K when the client starts, then hooks two Fabric events. On joining a
 * world, the player gets a chat hint about the key. At the end of each client tick, presses of the
 * binding open a CalculatorScreen.
 */
package com.velteno.fun.client.fun;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class CalculatorFun implements ClientModInitializer {

    /**
     * Assigned in onInitializeClient before the tick callback that reads it is registered.
     */
    private static class_304 keyBinding;

    @Override
    public void onInitializeClient() {
        keyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.calculatorfun.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                "category.calculatorfun"
        ));
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            // The hint is skipped when the client holds no player object at join time.
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_30163("§a[Calculator] Нажми §eK§a, чтобы открыть калькулятор!"), false);
            }
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops while the binding reports a press and opens a new screen each time, so every
            // calculator starts with an empty expression.
            while (keyBinding.method_1436()) {
                client.method_1507(new CalculatorScreen());
            }
        });
    }
}
