/*
 * Tests the client decal manager: drips that paint surfaces, the hard limit, lifetimes with and
 * without rain, removal when the surface, chunk or client goes, and the quads a render pass draws.
 * Decals are made either by a drip particle over client ticks or directly through addDecal on the
 * test world. They are then read back through allDecals. Rendering puts the camera just above the
 * floor centre and keeps only the vertices drawn with the splatter texture.
 */
package com.example.bleedfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bleedfx.client.DecalManager;
import com.example.bleedfx.registry.BloodParticleOptions;
import com.example.bleedfx.registry.ModParticles;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_4184;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class DecalTest {

    /**
     * Adds an upward-facing, non-puddle decal in the default red on the given block and returns
     * whether the manager accepted it.
     */
    private static boolean add(int x, int y, int z) {
        return DecalManager.get().addDecal(TestGame.world, new class_2338(x, y, z), class_2350.field_11036, 0xA00F0F, false);
    }

    /**
     * Copies allDecals into a list, since it is only iterated, so that tests can use size and get.
     */
    private static List<DecalManager.Decal> decals() {
        List<DecalManager.Decal> decals = new ArrayList<>();
        DecalManager.get().allDecals().forEach(decals::add);
        return decals;
    }

    /**
     * The texture filter keeps other draws out of the vertex counts.
     */
    private static List<class_287.Vertex> renderSplatter() {
        TestGame.CLIENT.render(new class_4184(new class_243(0.5, 65, 0.5)));
        return class_289.method_1348().drawn.stream()
                .filter(v -> v.texture().path.equals("textures/block/splatter.png")).toList();
    }

    @Test
    void aDripThatHitsAWallPaintsItsFaceAndVanishes() {
        TestGame.fresh("{}");
        // A stone block stands on the floor at x 3; the drip starts at x 1.5 and must reach it
        // within four client ticks.
        TestGame.server.setBlock(new class_2338(3, 64, 0), class_2680.STONE);
        TestGame.server.method_14199(new BloodParticleOptions(ModParticles.DRIP.get(), 0xA00F0F),
                1.5, 65, 0.5, 0, 0.4, 0, 0, 0);
        for (int tick = 0; tick < 4; tick++) TestGame.CLIENT.tick();
        DecalManager.Decal decal = decals().get(0);
        assertEquals(new class_2338(3, 64, 0), decal.pos);
        // It paints the block's side, face field_11039, rather than the floor, and the particle is
        // removed once it has painted.
        assertEquals(class_2350.field_11039, decal.face);
        assertTrue(TestGame.world.particles.isEmpty());
    }

    @Test
    void theHardLimitRainAndExpiry() {
        // The hard limit of 2 holds even though the soft limit is 5, so the third add is refused.
        TestGame.fresh("{\"soft_decal_limit\": 5, \"hard_decal_limit\": 2, \"decal_lifetime_ticks\": 100}");
        assertTrue(add(0, 63, 0));
        assertTrue(add(1, 63, 0));
        assertFalse(add(2, 63, 0));
        // spawnTime and expiryTime are 100 ticks apart, matching decal_lifetime_ticks.
        assertEquals(100, decals().get(0).expiryTime - decals().get(0).spawnTime);

        // Stopping the client empties the manager, which makes room again under the hard limit.
        TestGame.CLIENT.stop();
        TestGame.world.raining = true;
        add(0, 63, 0);
        // In rain the 100-tick decal lasts through 59 ticks and is gone on the 60th.
        for (int tick = 0; tick < 59; tick++) TestGame.CLIENT.tick();
        assertEquals(1, decals().size());
        TestGame.CLIENT.tick();
        assertEquals(0, decals().size());
    }

    @Test
    void decalsGoWithTheirSurfaceTheirChunkAndTheClient() {
        TestGame.fresh("{}");
        add(0, 63, 0);
        add(2, 63, 0);
        add(4, 63, 0);
        add(-2, 63, 0);
        // Removing the block under x 0 and putting water on top of x 2 loses those two decals on
        // the next tick, leaving x 4 and x -2.
        TestGame.server.setBlock(new class_2338(0, 63, 0), class_2680.AIR);
        TestGame.server.setBlock(new class_2338(2, 64, 0), class_2680.WATER);
        TestGame.CLIENT.tick();
        assertEquals(2, decals().size());

        // Chunk (0, 0) covers x 0 to 15, so the decal at x 4 goes; x -2 lies in chunk -1 (-2 >> 4)
        // and stays.
        TestGame.CLIENT.unloadChunk(0, 0);
        assertEquals(new class_2338(-2, 63, 0), decals().get(0).pos);
        assertEquals(1, decals().size());
        TestGame.CLIENT.stop();
        assertEquals(0, decals().size());
    }

    @Test
    void oneQuadADecalInRangeFadingNearExpiryAndGlossyWhileWet() {
        TestGame.fresh("{}");
        add(0, 63, 0);
        // Only the decal at x 0 is in range of the camera: one quad of four vertices, fully
        // opaque, with its normal pointing up.
        add(300, 63, 0);
        List<class_287.Vertex> fresh = renderSplatter();
        assertEquals(4, fresh.size());
        assertTrue(fresh.stream().allMatch(v -> v.alpha() == 255 && v.normal().equals(new Vector3f(0, 1, 0))));
        // At world time 1100 the same decal draws at alpha 63 of 255, faded as it nears expiry.
        TestGame.world.time = 1100;
        assertEquals(63, renderSplatter().get(0).alpha());

        // A new session with wet_gloss_stains on draws a second quad after the stain, with red and
        // blue 255 and alpha 89.
        TestGame.fresh("{\"wet_gloss_stains\": true}");
        add(0, 63, 0);
        List<class_287.Vertex> wet = renderSplatter();
        assertEquals(8, wet.size());
        assertTrue(wet.subList(4, 8).stream().allMatch(v -> v.red() == 255 && v.blue() == 255 && v.alpha() == 89));
    }
}
