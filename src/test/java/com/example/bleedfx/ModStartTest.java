/*
 * Tests start-up, config loading and the encoding of particle options. Init must write a config
 * file holding every public BloodConfig field, and it must register the three particle types,
 * their client factories and the bleeding effect. Presets override explicit keys, and broken JSON
 * gives the defaults. A config enforced by the server wins over local reloads from join until
 * leave. Particle options must keep their colour through a packet buffer and parse it from command
 * text.
 */
package com.example.bleedfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bleedfx.client.DecalManager;
import com.example.bleedfx.registry.BloodParticleOptions;
import com.example.bleedfx.registry.ModEffects;
import com.example.bleedfx.registry.ModParticles;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.nio.file.Files;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2396;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void startWritesTheConfigAndRegistersParticlesAndTheEffect() throws Exception {
        TestGame.fresh("{}");
        // The file is deleted so that the init call has to write it from scratch.
        Files.delete(TestGame.CONFIG);
        BloodParticles.init();
        JsonObject written = JsonParser.parseString(Files.readString(TestGame.CONFIG)).getAsJsonObject();
        // Every public field of BloodConfig must appear as a key, so a new field has to reach the
        // written file too.
        for (Field field : BloodConfig.class.getFields()) assertTrue(written.has(field.getName()), field.getName());
        // Each of the three types must be in the registry under the bleedfx namespace and have a
        // client factory.
        for (String name : new String[] {"wound", "drip", "puddle"}) {
            class_2396<?> type = class_7923.field_41180.get(new class_2960("bleedfx", name));
            assertNotNull(type, name);
            assertNotNull(ParticleFactoryRegistry.getInstance().get(type), name);
        }
        assertSame(ModEffects.BLEEDING.get(), class_7923.field_41174.get(new class_2960("bleedfx", "bleeding")));
    }

    @Test
    void presetsAndInvalidJson() throws Exception {
        // The performance preset wins over the explicit enable_death_puddles true and sets the
        // hard limit to 0.
        BloodConfig performance = TestGame.fresh("{\"preset\": \"performance\", \"enable_death_puddles\": true}");
        assertEquals(0, performance.hard_decal_limit);
        assertFalse(performance.enable_death_puddles);
        // With a hard limit of 0, even the first decal is refused.
        assertFalse(DecalManager.get().addDecal(TestGame.world, new class_2338(0, 63, 0), class_2350.field_11036, 0, false));

        // The visual preset raises the limits to 850 and 1100 and turns puddles on.
        BloodConfig visual = TestGame.config("{\"preset\": \"visual\"}");
        assertEquals(850, visual.soft_decal_limit);
        assertEquals(1100, visual.hard_decal_limit);
        assertTrue(visual.enable_death_puddles);
        // Reuses the config file's text with the preset name swapped; balanced gives a hard limit
        // of 750 and no puddles.
        BloodConfig balanced = TestGame.config(Files.readString(TestGame.CONFIG).replace("visual", "balanced"));
        assertEquals(750, balanced.hard_decal_limit);
        assertFalse(balanced.enable_death_puddles);

        // Truncated JSON does not throw; it loads the defaults, splatter_chance 0.65 and hard
        // limit 750.
        BloodConfig invalid = TestGame.config("{\"splatter_chance\": ");
        assertEquals(0.65, invalid.splatter_chance);
        assertEquals(750, invalid.hard_decal_limit);
    }

    @Test
    void anEnforcedServerConfigHoldsFromJoinToDisconnect() {
        // With enforcement on, joining applies the server's 0.25, and a local reload to 0.5 is
        // still read as 0.25 until the client leaves.
        TestGame.fresh("{\"server_enforce_client_settings\": true, \"splatter_chance\": 0.25}");
        TestGame.CLIENT.join(new class_746(TestGame.server));
        assertEquals(0.25, TestGame.config("{\"splatter_chance\": 0.5}").splatter_chance);
        // Leaving drops the server's values, so the locally loaded 0.5 is seen.
        TestGame.CLIENT.leave();
        assertEquals(0.5, BloodConfig.get().splatter_chance);

        // This config leaves out server_enforce_client_settings, so after the next join the local
        // reload to 0.5 takes effect.
        TestGame.config("{\"splatter_chance\": 0.25}");
        TestGame.CLIENT.join(new class_746(TestGame.server));
        assertEquals(0.5, TestGame.config("{\"splatter_chance\": 0.5}").splatter_chance);
    }

    @Test
    void particleOptionsSurviveTheBufferAndParseFromCommandText() throws CommandSyntaxException {
        // Writes the options to a buffer and reads them back for the same type; the colour must
        // survive the round trip.
        class_2540 buf = new class_2540();
        new BloodParticleOptions(ModParticles.DRIP.get(), 0x3FA535).method_10294(buf);
        assertEquals(0x3FA535, BloodParticleOptions.DESERIALIZER.method_10297(ModParticles.DRIP.get(), buf).getColor());

        // The command text has a space before the colour, as after a particle name; an integer is
        // read as the colour, while a word such as red is a syntax error.
        assertEquals(123, BloodParticleOptions.DESERIALIZER
                .method_10296(ModParticles.WOUND.get(), new StringReader(" 123")).getColor());
        assertThrows(CommandSyntaxException.class, () -> BloodParticleOptions.DESERIALIZER
                .method_10296(ModParticles.WOUND.get(), new StringReader(" red")));
    }
}
