package com.example.bleedfx.client;

import com.example.bleedfx.BloodConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.PriorityQueue;
import java.util.Set;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3610;

/**
 * Client-side blood decal store. Decals are kept per chunk (for pruning
 * unloaded chunks) and in a global expiry queue (for expiry).
 * A periodic "environmental sweep" drops decals whose surface vanished
 * or got covered by fluid.
 */
public final class DecalManager {

    // ------------------------------------------------------------------
    // Singleton
    // ------------------------------------------------------------------

    private static final DecalManager INSTANCE = new DecalManager();

    public static DecalManager get() {
        return INSTANCE;
    }

    private DecalManager() {
    }

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------

    private final HashMap<Long, Set<Decal>> byChunk = new HashMap<>();
    /**
     * Ordered by expiryTime, so the head is always the next decal to expire.
     */
    private final PriorityQueue<Decal> expiry = new PriorityQueue<>();
    /**
     * Total across all byChunk sets. Every path that removes a decal from both structures must
     * also decrement this.
     */
    private int count;
    private int sweepCooldown;

    /**
     * @return true if the decal was placed
     */
    public boolean addDecal(class_1937 level, class_2338 supportPos, class_2350 face, int rgb, boolean puddle) {
        if (level == null || face == null) return false;
        BloodConfig cfg = BloodConfig.get();
        // A hard limit of 0 or less means decals are off, whatever the soft limit is.
        if (cfg.hard_decal_limit <= 0) return false; // decals disabled (performance preset)
        if (count >= cfg.hard_decal_limit) return false;
        // soft limit: only sometimes accept, so the floor keeps filling while
        // fewer and fewer decals make it in (then the hard limit stops it)
        if (count >= cfg.soft_decal_limit && Math.random() < 0.6) return false;

        long now = level.method_8510();
        // Rain shortens the lifetime to 60%, so 1200 ticks becomes 720.
        int lifetime = cfg.decal_lifetime_ticks;
        // rain washes decals away sooner
        if (level.method_8419()) lifetime = (int) Math.round(lifetime * 0.6);

        // The ternary binds looser than +, so puddles get exactly 0.55 and splatters get 0.22 to
        // 0.34. These are half-sizes, so a splatter spans 0.44 to 0.68 blocks.
        float size = puddle ? 0.55f : 0.22f + (float) Math.random() * 0.12f;
        // One of 0, 45, ..., 315 degrees.
        int rotation = (int) (Math.random() * 8) * 45; // texture variation

        // The same object goes into both byChunk and expiry; removals rely on identity, since
        // Decal does not override equals.
        Decal decal = new Decal(supportPos.method_10062(), face, now, now + lifetime, rgb, puddle, size, rotation);
        byChunk.computeIfAbsent(chunkKey(supportPos), k -> new HashSet<>()).add(decal);
        expiry.add(decal);
        count++;
        return true;
    }

    public void clientTick(class_1937 level) {
        long now = level.method_8510();

        // Drop expired
        Decal head;
        // Pops every decal due by now. Chunk sets that become empty are dropped, so byChunk never
        // holds empty sets.
        while ((head = expiry.peek()) != null && head.expiryTime <= now) {
            expiry.poll();
            Set<Decal> set = byChunk.get(chunkKey(head.pos));
            if (set != null) {
                set.remove(head);
                if (set.isEmpty()) byChunk.remove(chunkKey(head.pos));
            }
            count--;
        }
        // safety against drift
        if (count < 0) count = 0;

        // Periodic environmental sweep --------------------------------------
        if (--sweepCooldown <= 0) {
            // The cooldown starts at 0, so the first tick sweeps immediately; after that it sweeps
            // every 20 ticks.
            sweepCooldown = 20; // once per second
            environmentalSweep(level);
        }
    }

    /**
     * Explicit iterators allow removing entries mid-iteration without a
     * ConcurrentModificationException. Each expiry.remove is a linear scan, so one sweep costs
     * O(n²) in the worst case.
     */
    private void environmentalSweep(class_1937 level) {
        Iterator<Set<Decal>> outer = byChunk.values().iterator();
        while (outer.hasNext()) {
            Set<Decal> set = outer.next();
            Iterator<Decal> it = set.iterator();
            while (it.hasNext()) {
                Decal d = it.next();
                class_2680 support = level.method_8320(d.pos);
                boolean gone = support.method_26215()
                        || !support.method_26206(level, d.pos, d.face);
                if (!gone) {
                    // surface still there: only fluid in front of it washes the decal off
                    class_2338 adjacent = d.pos.method_10093(d.face);
                    class_3610 fluid = level.method_8316(adjacent);
                    if (!fluid.method_15769()) {
                        it.remove();
                        expiry.remove(d);
                        count--;
                    }
                    continue;
                }
                it.remove();
                expiry.remove(d);
                count--;
            }
            if (set.isEmpty()) outer.remove();
        }
    }

    /** Remove all decals in the given chunk. */
    public void purgeChunk(int chunkX, int chunkZ) {
        // This key must match chunkKey for the same chunk, or the purge finds nothing and the
        // decals linger until expiry.
        long key = new class_1923(chunkX, chunkZ).method_8324();
        Set<Decal> set = byChunk.remove(key);
        if (set != null) {
            for (Decal d : set) {
                expiry.remove(d);
                count--;
            }
        }
    }

    public void clear() {
        byChunk.clear();
        expiry.clear();
        count = 0;
        // Reset so the first tick after clearing sweeps at once.
        sweepCooldown = 0;
    }

    // ------------------------------------------------------------------
    // Rendering access
    // ------------------------------------------------------------------

    public Iterable<Decal> allDecals() {
        // This is the live queue, and PriorityQueue iteration order is unsorted. Callers must not
        // add or remove decals while iterating.
        return expiry; // broad enough; the renderer culls per-decal
    }

    private static long chunkKey(class_2338 pos) {
        // >> 4 floors for negative coordinates too, so x = -1 maps to chunk -1, not 0.
        return class_1923.method_8331(pos.method_10263() >> 4, pos.method_10260() >> 4);
    }

    // ------------------------------------------------------------------
    // Decal record
    // ------------------------------------------------------------------

    public static final class Decal implements Comparable<Decal> {
        public final class_2338 pos;
        public final class_2350 face;
        public final long spawnTime;
        public final long expiryTime;
        public final int rgb;
        public final boolean puddle;
        /**
         * Half-size in blocks. */
        public final float size;
        /** Texture rotation in degrees (multiple of 45). */
        public final int rotation;

        Decal(class_2338 pos, class_2350 face, long spawnTime, long expiryTime, int rgb,
              boolean puddle, float size, int rotation) {
            this.pos = pos;
            this.face = face;
            this.spawnTime = spawnTime;
            this.expiryTime = expiryTime;
            this.rgb = rgb;
            this.puddle = puddle;
            this.size = size;
            this.rotation = rotation;
        }

        @Override
        public int compareTo(Decal o) {
            // Orders by expiry time only; decals with equal expiry come out in no defined order.
            return Long.compare(this.expiryTime, o.expiryTime);
        }
    }

    /** Convenience: chunk-based view distance of the client (for renderer culling). */
    public static int levelRenderDistanceBlocks() {
        class_310 mc = class_310.method_1551();
        // Converts chunks to blocks, with a floor of 32: 12 chunks gives 192 blocks.
        return Math.max(32, mc.field_1690.method_42503().method_41753() * 16);
    }
}
