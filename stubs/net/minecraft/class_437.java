// Stand-in for Minecraft's Screen (class_437): holds its buttons, draws them and passes clicks to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    /**
     * The title is dropped, unlike Minecraft's Screen, which keeps it for getTitle and narration.
     */
    protected class_437(class_2561 title) {
    }

    protected void method_25426() {
    }

    protected void method_37063(class_4185 button) {
        buttons.add(button);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 button : buttons) button.draw(context, field_22793);
    }

    // Dims the world behind the screen.
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public boolean method_25421() {
        return true;
    }

    public boolean method_25402(double mouseX, double mouseY, int mouseButton) {
        return buttons.stream().anyMatch(button -> button.method_25402(mouseX, mouseY, mouseButton));
    }
}
