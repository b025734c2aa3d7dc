/*
 * Tests the server-side blood reactions to damage through the TestGame harness. Each test starts a
 * session with a JSON config and makes mobs standing on the stone floor. It hurts them with one
 * plain damage source, then counts what the test world recorded: wound and drip particles, sounds,
 * the bleeding effect and decals. Most tests set splatter_chance to 0 so that drips thrown by hits
 * stay out of the counts. TestGame.config reloads the settings without clearing the world, so
 * counts taken after it still include earlier particles unless the list is cleared first.
 */
package com.example.bleedfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bleedfx.client.DecalManager;
import com.example.bleedfx.client.DripParticle;
import com.example.bleedfx.client.WoundParticle;
import com.example.bleedfx.registry.ModEffects;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_703;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class BloodLogicTest {

    /**
     * One damage source shared by every hit; the class has no fields, so sharing it carries
     * nothing from one hit to the next.
     */
    private static final class_1282 HIT = new class_1282();

    /**
     * Looks up the entity's instance of the mod's bleeding effect through method_6112; the tests
     * read null as not bleeding.
     */
    private static class_1293 bleeding(class_1309 entity) {
        return entity.method_6112(ModEffects.BLEEDING.get());
    }

    @Test
    void aHitSpurtsWoundParticlesAndASquelchThatGrowsWithDamage() {
        TestGame.fresh("{\"splatter_chance\": 0}");
        class_1309 zombie = TestGame.mob("minecraft:zombie");
        // damage returns true when the hit is taken; 4 damage gives six wound particles and, with
        // splatter_chance 0, no drips.
        assertTrue(zombie.damage(HIT, 4f));
        assertEquals(6, TestGame.particles(WoundParticle.class));
        assertEquals(0, TestGame.particles(DripParticle.class));
        // 4 is under the bleeding threshold of 5 that the next test pins down.
        assertNull(bleeding(zombie));
        // Even 0.2 damage spurts one more wound particle, taking the total from 6 to 7.
        zombie.damage(HIT, 0.2f);
        assertEquals(7, TestGame.particles(WoundParticle.class));
        zombie.damage(HIT, 12f);
        // One sound is recorded per hit, so index 0 is the 4-damage hit at volume 0.27 and index 2
        // is the 12-damage hit, which must be louder.
        assertEquals(0.27f, TestGame.server.sounds.get(0).volume(), 1e-4);
        assertTrue(TestGame.server.sounds.get(2).volume() > TestGame.server.sounds.get(0).volume());

        // Reloading the config keeps the world, but no drips exist yet, so the 4 counted next all
        // come from this one 4-damage hit at splatter_chance 1.
        TestGame.config("{\"splatter_chance\": 1}");
        TestGame.mob("minecraft:zombie").damage(HIT, 4f);
        assertEquals(4, TestGame.particles(DripParticle.class));
    }

    @Test
    void bleedingStartsAtTheThresholdAndGrowsWithDamage() {
        TestGame.fresh("{\"splatter_chance\": 0}");
        // Parallel arrays, where amplifier -1 means no effect: bleeding starts at exactly 5
        // damage, and the amplifier steps up to 1 at 6.5 and to 2 at 9.
        float[] amounts = {4.9f, 5f, 6.5f, 9f};
        int[] amplifiers = {-1, 0, 1, 2};
        for (int i = 0; i < amounts.length; i++) {
            // A new zombie each round, so an effect from an earlier amount cannot carry over.
            class_1309 zombie = TestGame.mob("minecraft:zombie");
            zombie.damage(HIT, amounts[i]);
            class_1293 effect = bleeding(zombie);
            assertEquals(amplifiers[i], effect == null ? -1 : effect.amplifier, "damage " + amounts[i]);
            // The duration is 2400 ticks whatever the amplifier.
            if (effect != null) assertEquals(2400, effect.method_5584());
        }
        // A pig hit for only 2.5 already bleeds at amplifier 0 while a zombie needs 5, so the
        // threshold depends on the mob type.
        class_1309 pig = TestGame.mob("minecraft:pig");
        pig.damage(HIT, 2.5f);
        assertEquals(0, bleeding(pig).amplifier);
    }

    @Test
    void noBloodForBloodlessMobsCreativePlayersPeacefulWorldsOrTheModOff() {
        // splatter_chance 1 makes any blood that did appear also throw drips, so the empty checks
        // at the end cover every case.
        TestGame.fresh("{\"splatter_chance\": 1}");
        TestGame.mob("minecraft:skeleton").damage(HIT, 10f);
        // A player made on the server but set to creative mode.
        class_1657 player = new class_746(TestGame.server);
        player.creative = true;
        player.damage(HIT, 10f);
        // A hit in the field_5801 difficulty must give nothing; NORMAL is put back afterwards so
        // the last case tests only enable_mod.
        TestGame.server.difficulty = class_1267.field_5801;
        TestGame.mob("minecraft:zombie").damage(HIT, 10f);
        TestGame.server.difficulty = class_1267.NORMAL;
        // enable_mod false must stop everything, even a 30-damage hit far above the bleeding
        // threshold.
        TestGame.config("{\"enable_mod\": false}");
        class_1309 zombie = TestGame.mob("minecraft:zombie");
        zombie.damage(HIT, 30f);
        // Nothing is cleared in between, so these empty lists show that none of the four hits made
        // particles or sounds.
        assertTrue(TestGame.world.particles.isEmpty());
        assertTrue(TestGame.server.sounds.isEmpty());
        assertNull(bleeding(player));
        assertNull(bleeding(zombie));
    }

    @Test
    void aDeathBurstsAndLeavesAPuddleUnderTheBody() {
        TestGame.fresh("{\"splatter_chance\": 0}");
        // 20 damage kills the zombie; the death throws 18 drips even at splatter_chance 0, and 42
        // wound particles in all.
        TestGame.mob("minecraft:zombie").damage(HIT, 20f);
        assertEquals(18, TestGame.particles(DripParticle.class));
        assertEquals(30 + 12, TestGame.particles(WoundParticle.class));
        // Without enable_death_puddles in the config, no decal is made.
        assertTrue(!DecalManager.get().allDecals().iterator().hasNext());

        TestGame.config("{\"splatter_chance\": 0, \"enable_death_puddles\": true}");
        TestGame.mob("minecraft:slime").damage(HIT, 20f);
        DecalManager.Decal puddle = DecalManager.get().allDecals().iterator().next();
        assertTrue(puddle.puddle);
        // The puddle lies on the floor block under the body: the mob stands at y 64 on the stone
        // at y 63, and the decal takes the face field_11036.
        assertEquals(new class_2338(0, 63, 0), puddle.pos);
        assertEquals(class_2350.field_11036, puddle.face);
        // The slime's puddle colour, 0x2F7B27, differs from its particle colour 0x3FA535 checked
        // in the colour test below.
        assertEquals(0x2F7B27, puddle.rgb);
    }

    @Test
    void bleedingDripsFasterByAmplifierAndRegenerationShortensIt() {
        TestGame.fresh("{\"splatter_chance\": 0}");
        float[] amounts = {5f, 6.5f, 9f};
        int[] drips = {2, 3, 6};
        // Over 24 ticks, amplifiers 0, 1 and 2 must drip 2, 3 and 6 times.
        for (int i = 0; i < amounts.length; i++) {
            class_1309 zombie = TestGame.mob("minecraft:zombie");
            zombie.damage(HIT, amounts[i]);
            // Clears the hit's own particles so that only drips from the bleeding ticks are
            // counted.
            TestGame.world.particles.clear();
            for (int tick = 0; tick < 24; tick++) zombie.tick();
            assertEquals(drips[i], TestGame.particles(DripParticle.class), "damage " + amounts[i]);
        }

        class_1309 zombie = TestGame.mob("minecraft:zombie");
        zombie.damage(HIT, 9f);
        // Adds 100 ticks of class_1294.field_5924 at amplifier 0 before the tick.
        zombie.method_26082(new class_1293(class_1294.field_5924, 100, 0, false, true, true), null);
        zombie.tick();
        // One tick takes 13 off the 2400, the usual 1 plus 12 more while that effect is on,
        // leaving 2387.
        assertEquals(2400 - 12 - 1, bleeding(zombie).method_5584());
        // An 8-tick bleed at amplifier 2 is applied; after one tick the test expects no bleeding
        // and no drip, since 8 is less than the 13 lost per tick above.
        zombie.method_26082(new class_1293(ModEffects.BLEEDING.get(), 8, 2, false, true, true), null);
        TestGame.world.particles.clear();
        zombie.tick();
        assertNull(bleeding(zombie));
        assertTrue(TestGame.world.particles.isEmpty());
    }

    @Test
    void bloodColoursFollowTheMobUnlessTurnedOff() {
        TestGame.fresh("{\"splatter_chance\": 0}");
        TestGame.mob("minecraft:slime").damage(HIT, 1f);
        // get(0) is the first particle of this 1-damage hit; a slime bleeds 0x3FA535 and a
        // guardian 0x0097A7.
        assertEquals(0x3FA535, rgb(TestGame.world.particles.get(0)));
        TestGame.world.particles.clear();
        TestGame.mob("minecraft:guardian").damage(HIT, 1f);
        assertEquals(0x0097A7, rgb(TestGame.world.particles.get(0)));

        // With mob_specific_blood_colors false, the slime falls back to the default red: 0xA00F0F
        // for particles and 0x8A1212 for its death puddle.
        TestGame.config("{\"splatter_chance\": 0, \"mob_specific_blood_colors\": false, \"enable_death_puddles\": true}");
        TestGame.world.particles.clear();
        TestGame.mob("minecraft:slime").damage(HIT, 20f);
        assertEquals(0xA00F0F, rgb(TestGame.world.particles.get(0)));
        assertEquals(0x8A1212, DecalManager.get().allDecals().iterator().next().rgb);
    }

    /**
     * Packs a particle's float channels, each from 0 to 1, into 0xRRGGBB; rounding after scaling
     * by 255 undoes the division, so red 160/255 gives back 160 (0xA0).
     */
    private static int rgb(class_703 particle) {
        return Math.round(particle.red * 255) << 16 | Math.round(particle.green * 255) << 8 | Math.round(particle.blue * 255);
    }
}
