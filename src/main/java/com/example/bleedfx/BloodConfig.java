/*
 * Holds the mod's settings as public fields that Gson reads and writes by name, so each field name
 * is also its JSON key. load reads the config file, keeps field defaults for keys the file lacks,
 * writes the file back and then makes the result the local copy, while fromJson builds a copy from
 * a server's sync string. get chooses between the two: a synced copy wins only while it is present
 * and its own server_enforce_client_settings flag is true. The preset then overrides decal limits
 * and death puddles in memory.
 */
package com.example.bleedfx;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Config model. Also used as the server→client sync payload: when
 * {@code server_enforce_client_settings} is true the client uses the synced
 * copy instead of its local {@link #INSTANCE}.
 */
public class BloodConfig {

    /**
     * Pretty printing keeps the rewritten config file readable; the JSON string sent to joining
     * players uses the same formatting.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Replaced wholesale by load; it starts as defaults so get works before any file is read.
     */
    private static BloodConfig INSTANCE = new BloodConfig();
    /** Server-synced config (client side). Null outside a multiplayer session. */
    private static BloodConfig SERVER_CONFIG = null;

    // ---- gameplay / particles ----
    public boolean enable_mod = true;
    public boolean creative_disable = true;
    public boolean peaceful_mode_disable = true;
    public double wound_blood_particle_multiplier = 1.0;
    public double splatter_chance = 0.65;
    public double bleed_damage_threshold = 5.0;

    // ---- decals ----
    public int decal_lifetime_ticks = 1200;
    /**
     * Once this many decals exist, DecalManager rejects 60% of new ones at random.
     */
    public int soft_decal_limit = 550;
    /**
     * DecalManager places no decal at or above this count, and a value of 0 or less turns decals
     * off.
     */
    public int hard_decal_limit = 750;
    /**
     * Any other value, including null, is handled as balanced by applyPreset.
     */
    public String preset = "balanced"; // performance | balanced | visual

    /**
     * The performance preset forces this off and the visual preset forces it on.
     */
    public boolean enable_death_puddles = false;

    // ---- visuals ----
    public boolean mob_specific_blood_colors = true;
    public boolean armour_splatter_enabled = true;
    public boolean shield_splatter_enabled = true;
    /**
     * Enables the white wet-sheen quad that DecalRenderer draws over young stains.
     */
    public boolean wet_gloss_stains = false;

    // ---- player body blood ----
    public boolean player_skin_splatter = true;
    public boolean player_bleed_overlay = true;
    public boolean player_bleed_hud_icon = true;

    // ---- audio ----
    public double squelch_sound_volume = 0.45;

    // ---- server ----
    public boolean server_enforce_client_settings = false;

    public static BloodConfig get() {
        // The enforce flag is read from the synced copy, not the local one, so the server's own
        // setting decides.
        if (SERVER_CONFIG != null && SERVER_CONFIG.server_enforce_client_settings) {
            return SERVER_CONFIG;
        }
        return INSTANCE;
    }

    /** Called by the client when an enforced config arrives from the server. */
    public static void setServerConfig(BloodConfig config) {
        SERVER_CONFIG = config;
    }

    /** Called by the client on disconnect. */
    public static void clearServerConfig() {
        SERVER_CONFIG = null;
    }

    public String toJson() {
        return GSON.toJson(this);
    }

    public static BloodConfig fromJson(String json) {
        try {
            BloodConfig parsed = GSON.fromJson(json, BloodConfig.class);
            // A malformed or empty payload yields defaults instead of throwing; no preset is
            // applied here, so the sender's limits are used as sent.
            return parsed != null ? parsed : new BloodConfig();
        } catch (Exception e) {
            return new BloodConfig();
        }
    }

    public static void load(Path file) {
        BloodConfig result = new BloodConfig();
        try {
            if (Files.exists(file)) {
                BloodConfig parsed = GSON.fromJson(Files.readString(file), BloodConfig.class);
                if (parsed != null) result = parsed;
            }
            // Serialised before applyPreset so the file keeps the user's own limits; with preset
            // performance and soft_decal_limit 550 the file still says 550 while memory holds 0.
            String json = GSON.toJson(result);
            result.applyPreset();
            Files.writeString(file, json); // rewrite to add new fields
        } catch (IOException e) {
            BloodParticles.LOGGER.error("Failed to load/save BleedFX config", e);
        } catch (Exception e) {
            // A parse error skips the rewrite and leaves result at defaults, so a broken file is
            // not overwritten.
            BloodParticles.LOGGER.error("Invalid BleedFX config, using defaults", e);
        }
        // Reached on every path, so INSTANCE is replaced even after an error.
        INSTANCE = result;
    }

    private void applyPreset() {
        // The default branch keeps user limits and only restores 550 or 750 where a limit is 0 or
        // less.
        switch (preset == null ? "balanced" : preset) {
            case "performance" -> {
                soft_decal_limit = 0; // 0 == decals disabled
                hard_decal_limit = 0;
                enable_death_puddles = false;
            }
            case "visual" -> {
                soft_decal_limit = 850;
                hard_decal_limit = 1100;
                enable_death_puddles = true;
            }
            default -> {
                if (soft_decal_limit <= 0) soft_decal_limit = 550;
                if (hard_decal_limit <= 0) hard_decal_limit = 750;
            }
        }
    }

}
