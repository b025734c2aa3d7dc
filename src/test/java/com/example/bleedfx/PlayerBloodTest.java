/*
 * Tests the client's player blood. A tint rises with lost health, fades each client tick and is
 * drawn over the player's skin, and a HUD vignette and bar show while the local player has the
 * bleeding effect. Each test joins a new player and ticks once, then renders to collect the HUD
 * fills and picks out the skin vertices by texture path.
 */
package com.example.bleedfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bleedfx.client.PlayerBloodManager;
import com.example.bleedfx.registry.ModEffects;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class PlayerBloodTest {

    /**
     * The extra tick lets the client take in the joined player before any damage.
     */
    private static class_746 joinedPlayer() {
        class_746 player = new class_746(TestGame.server);
        TestGame.CLIENT.join(player);
        TestGame.CLIENT.tick();
        return player;
    }

    private static List<class_332.Fill> hud() {
        return TestGame.CLIENT.render(new class_4184(new class_243(0, 66, 0))).fills;
    }

    private static List<class_287.Vertex> skin() {
        return class_289.method_1348().drawn.stream().filter(v -> v.texture().path.contains("player")).toList();
    }

    @Test
    void lostHealthTintsThePlayerAndTheTintDecays() {
        TestGame.fresh("{}");
        class_746 player = joinedPlayer();
        player.damage(new class_1282(), 5f);
        TestGame.CLIENT.tick();
        float tint = PlayerBloodManager.getIntensity();
        // 5 health lost at 0.08 each gives 0.4; less one tick's decay of 0.016, that leaves 0.384.
        assertEquals(5 * 0.08f - 0.016f, tint, 1e-6);
        TestGame.CLIENT.tick();
        assertTrue(PlayerBloodManager.getIntensity() < tint);
        hud();
        assertEquals(4, skin().size());
        // Skin vertices carry the tint times 0.55 times 255 as alpha, truncated, so a tint of
        // 0.384 would give (int) 53.856 = 53.
        assertEquals((int) (PlayerBloodManager.getIntensity() * 0.55f * 255), skin().get(0).alpha());

        // Turning player_skin_splatter off clears the tint on the next tick and stops the skin
        // quads.
        TestGame.config("{\"player_skin_splatter\": false}");
        TestGame.CLIENT.tick();
        assertEquals(0f, PlayerBloodManager.getIntensity());
        hud();
        assertTrue(skin().isEmpty());
    }

    @Test
    void theHudShowsTheVignetteAndBarWhileBleedingUnlessHidden() {
        TestGame.fresh("{}");
        class_746 player = joinedPlayer();
        // No fills are drawn while the player is not bleeding.
        assertTrue(hud().isEmpty());
        player.method_26082(new class_1293(ModEffects.BLEEDING.get(), 1200, 0, false, true, true), null);
        List<class_332.Fill> fills = hud();
        // Six fills: the first is a band the full 427 scaled width of the window and 24 tall, in
        // colour 0x18A00000, and the sixth has y1 of 20 (6 + 28 - 14).
        assertEquals(6, fills.size());
        assertEquals(new class_332.Fill(0, 0, 427, 24, 0x18A00000), fills.get(0));
        assertEquals(6 + 28 - 14, fills.get(5).y1());
        // With field_1842 true, no fills are drawn at all.
        TestGame.CLIENT.field_1690.field_1842 = true;
        assertTrue(hud().isEmpty());
    }
}
