// Stand-in for Minecraft's GameOptions: the HUD-hidden flag and the view distance in chunks.
package net.minecraft;

public class class_315 {

    public boolean field_1842;
    private final class_7172<Integer> viewDistance = new class_7172<>(12);

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }
}
