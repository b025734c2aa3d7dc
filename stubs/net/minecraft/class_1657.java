// Stand-in for Minecraft's PlayerEntity: a living entity with a creative flag.
package net.minecraft;

public abstract class class_1657 extends class_1309 {

    /** Host: whether the player is in creative mode. */
    public boolean creative;

    protected class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    public boolean method_7337() {
        return creative;
    }
}
