// Stand-in for Minecraft's ChunkPos.
package net.minecraft;

/**
 * No equals or hashCode here, unlike Minecraft's.
 */
public class class_1923 {

    public final int field_9181;
    public final int field_9180;

    public class_1923(int x, int z) {
        this.field_9181 = x;
        this.field_9180 = z;
    }

    public long method_8324() {
        return method_8331(field_9181, field_9180);
    }

    public static long method_8331(int x, int z) {
        return (x & 0xFFFFFFFFL) | (z & 0xFFFFFFFFL) << 32;
    }
}
