package com.example.bleedfx;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_638;

/**
 * The game's part for the tests: starts the mod once through the entrypoints of fabric.mod.json,
 * and gives each test a new world with a stone floor (its top at y 64) and a config of its own.
 */
final class TestGame {

    static final class_310 CLIENT = class_310.method_1551();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("bleedfx.json");
    static class_3218 server;
    static class_638 world;

    static {
        // A static block, so the entrypoints run once per JVM, main before client, and not again
        // for each test.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    private TestGame() {
    }

    /** A new session: the client stopped and left, the config file written with {@code json} and loaded. */
    static BloodConfig fresh(String json) {
        // Stop and leave clear decals and any enforced server config left by an earlier test.
        CLIENT.stop();
        CLIENT.leave();
        // One test sets this flag, so it is reset here.
        CLIENT.field_1690.field_1842 = false;
        server = new class_3218();
        world = new class_638(server);
        CLIENT.field_1687 = world;
        // A 17 × 17 stone floor at y 63, from -8 to 8, so mobs placed at y 64 stand on it.
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 8; z++) server.setBlock(new class_2338(x, 63, z), class_2680.STONE);
        }
        return config(json);
    }

    static BloodConfig config(String json) {
        try {
            // Each call overwrites the file, so presets and enforcement are tested against what
            // was just written.
            Files.writeString(CONFIG, json);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BloodConfig.load(CONFIG);
        return BloodConfig.get();
    }

    /** A mob of the given type standing on the floor. */
    static class_1309 mob(String id) {
        // The empty braces make an anonymous subclass, with a hitbox 0.6 wide and 1.8 tall.
        class_1309 mob = new class_1309(class_1299.of(id, 0.6f, 1.8f), server) {
        };
        // This is the centre of block (0, 64, 0), just above the floor.
        mob.setPos(0.5, 64, 0.5);
        return mob;
    }

    /**
     * Counts with isInstance, so subclasses of type are counted too.
     */
    static long particles(Class<?> type) {
        return world.particles.stream().filter(type::isInstance).count();
    }
}
