// Stand-in for Minecraft's InputUtil (class_3675); field_1668 is the keyboard's key type.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
