// Stand-in for Minecraft's World: blocks by position, time, rain, difficulty, a raycast and the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {

    public final boolean field_9236;
    /** Host: the world's time in ticks, whether it rains and the difficulty. */
    public long time;
    public boolean raining;
    public class_1267 difficulty = class_1267.NORMAL;
    /** Host: each sound played, in order. */
    public final List<Sound> sounds = new ArrayList<>();
    protected final Map<class_2338, class_2680> blocks;

    protected class_1937(boolean isClient, Map<class_2338, class_2680> blocks) {
        this.field_9236 = isClient;
        this.blocks = blocks;
    }

    /** Host: places a block; air removes it. */
    public void setBlock(class_2338 pos, class_2680 state) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos.method_10062(), state);
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).fluid;
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8419() {
        return raining;
    }

    public class_1267 method_8407() {
        return difficulty;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        sounds.add(new Sound(sound, category, volume, pitch));
    }

    /** Walks the segment and returns the first solid block entered, with the face crossed, or a miss. */
    public class_3965 method_17742(class_3959 context) {
        class_243 a = context.start;
        class_243 b = context.end;
        double dx = b.field_1352 - a.field_1352;
        double dy = b.field_1351 - a.field_1351;
        double dz = b.field_1350 - a.field_1350;
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.01));
        class_2338 last = class_2338.method_49637(a.field_1352, a.field_1351, a.field_1350);
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            class_2338 pos = class_2338.method_49637(a.field_1352 + dx * t, a.field_1351 + dy * t, a.field_1350 + dz * t);
            if (pos.equals(last)) continue;
            if (method_8320(pos).solid) return new class_3965(class_239.class_240.field_1332, pos, faceToward(last, pos));
            last = pos;
        }
        return new class_3965(class_239.class_240.field_1333, last, class_2350.field_11036);
    }

    private static class_2350 faceToward(class_2338 from, class_2338 to) {
        if (from.y != to.y) return from.y > to.y ? class_2350.field_11036 : class_2350.field_11033;
        if (from.x != to.x) return from.x > to.x ? class_2350.field_11034 : class_2350.field_11039;
        return from.z > to.z ? class_2350.field_11035 : class_2350.field_11043;
    }

    /** Host: a sound as played. */
    public record Sound(class_3414 event, class_3419 category, float volume, float pitch) {
    }
}
