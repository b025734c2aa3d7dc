// Stand-in for Minecraft's Entity: a type, a world and a position.
package net.minecraft;

public abstract class class_1297 {

    private final class_1299<?> type;
    /**
     * Final here; in Minecraft an entity's world can be set anew.
     */
    private final class_1937 world;
    private double x;
    private double y;
    private double z;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    /** Host: moves the entity. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1299<?> method_5864() {
        return type;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    /**
     * Read straight from the type here; in Minecraft the width comes from the entity's current
     * dimensions, which follow its pose.
     */
    public float method_17681() {
        return type.width;
    }

    /**
     * Read from the type here; Minecraft takes the height from the current, pose-based dimensions.
     */
    public float method_17682() {
        return type.height;
    }
}
