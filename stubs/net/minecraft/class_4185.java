// Stand-in for Minecraft's ButtonWidget (class_4185), its own builder here: a labelled box that clicks press.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    private final class_2561 message;
    private final Consumer<class_4185> onPress;
    private int x, y, width, height;

    private class_4185(class_2561 message, Consumer<class_4185> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static class_4185 method_46430(class_2561 message, Consumer<class_4185> onPress) {
        return new class_4185(message, onPress);
    }

    public class_4185 method_46434(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }

    public class_4185 method_46431() {
        return this;
    }

    public void draw(class_332 context, class_327 renderer) {
        context.method_25294(x, y, x + width, y + height, 0xFF6F6F6F);
        context.method_25303(renderer, message.string(), x + 4, y + (height - 8) / 2, 0xFFFFFF);
    }

    /**
     * Any mouse button presses this button, whereas in Minecraft a button reacts only to the left
     * button (0), and only while it is active and visible.
     */
    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onPress.accept(this);
        return true;
    }
}
