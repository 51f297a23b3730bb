// Stand-in for Minecraft's KeyBinding (class_304): counts the presses of its key until they are taken.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    // The bindings handed to the game; only these answer to their keys.
    public static final List<class_304> REGISTERED = new ArrayList<>();
    public final String name;
    public final int code;
    public final String category;
    private int timesPressed;

    public class_304(String name, class_3675.class_307 type, int code, String category) {
        this.name = name;
        this.code = code;
        this.category = category;
    }

    public static void press(int code) {
        for (class_304 binding : REGISTERED) {
            if (binding.code == code) binding.timesPressed++;
        }
    }

    // True once for each press not yet taken.
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
