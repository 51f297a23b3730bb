// Stand-in for Minecraft's TextRenderer (class_327); the draw context needs none.
package net.minecraft;

public class class_327 {
}
