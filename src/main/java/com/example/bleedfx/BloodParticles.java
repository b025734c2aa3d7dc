/*
 * Mod-wide setup: init reads bleedfx.json from the Fabric config directory into BloodConfig, then
 * runs particle and effect registration, and logs completion through LOGGER, which is named after
 * MOD_ID.
 */
package com.example.bleedfx;

import com.example.bleedfx.registry.ModEffects;
import com.example.bleedfx.registry.ModParticles;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BloodParticles {
        public static final String MOD_ID = "bleedfx";
        public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

        public static void init() {
                Path configFile = FabricLoader.getInstance().getConfigDir().resolve("bleedfx.json");
                // The config is loaded before either registry's init runs.
                BloodConfig.load(configFile);
                ModParticles.init();
                ModEffects.init();
                LOGGER.info("BleedFX (Fabric) initialized");
        }
}
