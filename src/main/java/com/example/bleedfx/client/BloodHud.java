/*
 * Draws bleeding feedback on the HUD while the local player has the BLEEDING effect: faint red
 * edge bands and a bar showing the effect's remaining duration, each toggled by BloodConfig.
 */
package com.example.bleedfx.client;

import com.example.bleedfx.BloodConfig;
import com.example.bleedfx.registry.ModEffects;

import net.minecraft.class_1293;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Subtle screen-edge vignette + HUD blood indicator while bleeding.
 * (Client-driven; the HUD layer is skipped when F1 hides the interface.)
 */
public final class BloodHud {

    private BloodHud() {
    }

    public static void render(class_332 graphics) {
        class_310 mc = class_310.method_1551();
        // Nothing is drawn without a player or while the interface is hidden.
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;
        class_1293 bleeding = mc.field_1724.method_6112(ModEffects.BLEEDING.get());
        if (bleeding == null) return;

        BloodConfig cfg = BloodConfig.get();
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();

        if (cfg.player_bleed_overlay) {
            int band = 24;
            int alpha = 24;
            // Alpha 24 of 255 packs to ARGB 0x18A00000, a faint dark red; the four 24-pixel strips
            // overlap at the corners.
            int color = (alpha << 24) | 0xA00000;
            graphics.method_25294(0, 0, width, band, color); // top
            graphics.method_25294(0, height - band, width, height, color); // bottom
            graphics.method_25294(0, 0, band, height, color); // left
            graphics.method_25294(width - band, 0, width, height, color); // right
        }

        if (cfg.player_bleed_hud_icon) {
            int remaining = bleeding.method_5584();
            // For example, 1200 ticks left gives frac 0.5 and a 14-pixel bar, while 2400 or more
            // caps at the full 28.
            float frac = Math.min(1f, remaining / 2400f); // empties over 2 min
            int barHeight = (int) (28f * frac);
            int x = 6;
            int y = 6;
            graphics.method_25294(x, y, x + 8, y + 28, 0x40000000);
            // The fill grows upward from the frame's bottom edge, inset by one pixel.
            graphics.method_25294(x + 1, y + 28 - barHeight, x + 7, y + 27, 0xFFC01010);
        }
    }
}
