// Stand-in for Minecraft's Tessellator: one buffer, and the vertices of the frame drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_289 {

    private static final class_289 INSTANCE = new class_289();

    private final class_287 buffer = new class_287();
    /** Host: the vertices drawn this frame. */
    public final List<class_287.Vertex> drawn = new ArrayList<>();

    public static class_289 method_1348() {
        return INSTANCE;
    }

    public class_287 method_1349() {
        return buffer;
    }
}
