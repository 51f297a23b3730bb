// Stand-in for Minecraft's MinecraftClient (class_310): the player and the open screen.
package net.minecraft;

public class class_310 {
    public class_746 field_1724;
    public class_437 field_1755;
    private final class_327 textRenderer = new class_327();

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        // 427 x 240 is a 1280 x 720 window at GUI scale 3.
        screen.field_22789 = 427;
        screen.field_22790 = 240;
        screen.field_22793 = textRenderer;
        screen.method_25426();
    }
}
