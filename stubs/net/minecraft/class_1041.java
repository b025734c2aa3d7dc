// Stand-in for Minecraft's Window: its scaled size.
package net.minecraft;

/**
 * Fixed size here; the real window scales it from the framebuffer.
 */
public class class_1041 {

    /** Host: the scaled size. */
    public int width = 427;
    public int height = 240;

    public int method_4486() {
        return width;
    }

    public int method_4502() {
        return height;
    }
}
