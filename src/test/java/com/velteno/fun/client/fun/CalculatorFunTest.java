/*
 * Runs the calculator mod through Main: load runs the client entrypoints once, and then each test
 * sends typed lines (join, key K, click X Y) to its own client and checks the text that comes
 * back. The helper type presses K to open a fresh calculator. It finds each button by reading the
 * frame's text lines for its label and clicking there, then returns the first text line, which is
 * the display. The tests cover key registration, the join hint, typing, arithmetic, correcting and
 * the drawn layout.
 */
package com.velteno.fun.client.fun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Drives the mod as the example in stubs/ does.
class CalculatorFunTest {
    /**
     * Set only once for the class, because load adds key bindings to a static list and a second
     * run would register K again.
     */
    private static String loaded;
    /**
     * JUnit makes a new instance for each test, so no player or open screen carries over from one
     * test to the next.
     */
    private final class_310 client = new class_310();
    private String frame = "";

    @BeforeAll
    static void load() throws Exception {
        loaded = Main.load();
    }

    private String step(String line) {
        return frame = Main.step(client, line);
    }

    // Opens a new calculator with K, then clicks where each label is drawn (buttons come after the display).
    private String type(String... labels) {
        step("key K");
        for (String label : labels) {
            // A label such as 5 can also appear on the display, so the loop keeps the last match,
            // which is the button. If the label is not drawn at all, at stays empty and the click
            // has no coordinates.
            Matcher drawn = Pattern.compile("text (\\d+),(\\d+) #\\w+ " + Pattern.quote(label) + "\n").matcher(frame);
            String at = "";
            while (drawn.find()) at = drawn.group(1) + " " + drawn.group(2);
            step("click " + at);
        }
        // The display's text is drawn before any button label, so the first text line is the
        // display; the result is null when no screen was drawn.
        Matcher text = Pattern.compile("text \\d+,\\d+ #\\w+ (.*)\n").matcher(frame);
        return text.find() ? text.group(1) : null;
    }

    @Test
    void loadCallsEntrypointsAndRegistersK() {
        assertEquals("key binding Open Calculator on K in Calculator Fun\n", loaded);
    }

    @Test
    void joinShowsHint() {
        assertEquals("chat §a[Calculator] Нажми §eK§a, чтобы открыть калькулятор!\n", step("join"));
    }

    @Test
    void eachKOpensNewEmptyScreen() {
        // Before K is pressed no screen is open and no player has joined, so a click produces no
        // output.
        assertEquals("", step("click 34 77"));
        assertEquals("5", type("5"));
        assertTrue(frame.startsWith("screen CalculatorScreen, pauses the game: false\n"));
        assertEquals("0", type());
    }

    @Test
    void typing() {
        assertEquals("12.345", type("1", "2", "3", "4", "5"));
        assertEquals("5", type("0", "5"));
        assertEquals("0", type("+"));
        assertEquals("5 - ", type("5", "-", "*"));
    }

    @Test
    void calculating() {
        assertEquals("617", type("1", "2", "3", "4", "/", "2", "="));
        assertEquals("-2", type("7", "-", "9", "="));
        assertEquals("0,67", type("2", "/", "3", "="));
        assertEquals("0", type("5", "/", "0", "="));
        assertEquals("5 + ", type("5", "+", "="));
        assertEquals("Ошибка", type("1", "-", "5", "=", "←", "+", "3", "="));
    }

    @Test
    void correcting() {
        assertEquals("1.234", type("1", "2", "3", "4", "5", "←"));
        assertEquals("5", type("5", "+", "←"));
        assertEquals("5 + ", type("5", "+", "3", "←", "="));
        assertEquals("0", type("5", "C"));
    }

    @Test
    void drawsPanelDisplayAndButtonsWithoutDimming() {
        type();
        assertTrue(frame.contains("\nfill 20,40 165,190 #AA111111\nfill 25,45 160,65 #FF000000\n"
                + "text 30,50 #FFFFFF 0\n"));
        assertTrue(frame.contains("\nfill 80,95 102,117 #FF6F6F6F\ntext 84,102 #FFFFFF 6\n"));
        // The tall = button is 97 pixels high, so its label sits at 70 + (97 - 8) / 2 = 114.
        assertTrue(frame.contains("\nfill 135,70 157,167 #FF6F6F6F\ntext 139,114 #FFFFFF =\n"));
        // Screen rendering dims the world with a fill from 0,0, so the absence of such a fill
        // shows that the calculator skips that background.
        assertFalse(frame.contains("fill 0,0 "));
    }
}
