/*
 * Drives one scripted single-player session against the mod and prints what it produced. It runs
 * the mod's main initializers, then its client initializers, builds a stone floor with a wall,
 * joins a player, places three mobs beside it and damages all four. It then prints four things in
 * turn: the bleeding each one got, the sounds, particles and decals, then the vertices and HUD
 * fills of one rendered frame. Everything passes through the client singleton and the server
 * world. The client world is bound to that server world, sharing its block map and receiving its
 * particles. It must exist before any damage, or spawned particles are dropped.
 */
package com.example.bleedfx.example;

import com.example.bleedfx.client.DecalManager;
import com.example.bleedfx.client.PlayerBloodManager;
import com.example.bleedfx.registry.ModEffects;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;

/**
 * The start: plays the game's part. It loads the mod's entrypoints from fabric.mod.json, then runs a
 * short single-player session on the stand-ins and prints what the mod did.
 */
public final class ExampleGame {

    public static void main(String[] args) {
        FabricLoader loader = FabricLoader.getInstance();
        // Each entrypoint is built by reflection from a class name that fabric.mod.json lists
        // under the key. A key with no list yields none.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        // a stone floor (its top at y 64) with a wall two blocks high at x 3
        class_3218 server = new class_3218();
        // The floor is 17 by 17 blocks at y 63, so mobs set at y 64 stand on its top face. The
        // wall at x 3 runs along the same 17 z values and is two blocks high.
        for (int z = -8; z <= 8; z++) {
            for (int x = -8; x <= 8; x++) server.setBlock(new class_2338(x, 63, z), class_2680.STONE);
            for (int y = 64; y <= 65; y++) server.setBlock(new class_2338(3, y, z), class_2680.STONE);
        }
        class_310 client = class_310.method_1551();
        // The class_638 constructor shares the server's block map and sets itself as the server's
        // particle receiver. Without it, method_14199 returns 0 and no particle is kept.
        client.field_1687 = new class_638(server);
        class_746 player = new class_746(server);
        player.setPos(0.5, 64, -2.5);
        // Stores the player as field_1724, which render needs in order to draw its features. It
        // also fires JOIN with a sender that routes each packet to the client receiver for its
        // channel.
        client.join(player);
        client.tick();

        class_1309 zombie = spawn(server, "minecraft:zombie", 0.6f, 1.95f, 2.5);
        class_1309 slime = spawn(server, "minecraft:slime", 1.04f, 1.04f, 0.5);
        class_1309 skeleton = spawn(server, "minecraft:skeleton", 0.6f, 1.99f, -1.5);
        // Map.of has no fixed order, so the loop below goes through a TreeMap and prints the names
        // alphabetically: player, skeleton, slime, zombie.
        Map<String, class_1309> entities = Map.of("player", player, "zombie", zombie, "slime", slime, "skeleton", skeleton);

        // Every living entity starts at 20 health, so these hits leave 14, 10.5, 13 and 12, and
        // none dies. A hit that ALLOW_DAMAGE refuses changes nothing.
        class_1282 hit = new class_1282();
        player.damage(hit, 6f);
        zombie.damage(hit, 9.5f);
        slime.damage(hit, 7f);
        skeleton.damage(hit, 8f);
        for (String name : new TreeMap<>(entities).keySet()) {
            // method_6112 gives null when the entity has no bleeding, which prints "none".
            class_1293 bleeding = entities.get(name).method_6112(ModEffects.BLEEDING.get());
            System.out.println("Bleeding on " + name + ": " + (bleeding == null ? "none"
                    : "amplifier " + bleeding.amplifier + ", " + bleeding.method_5584() + " ticks left"));
        }
        // The zombie's 10.5 health drops and is clamped to 0, which fires AFTER_DEATH. Further
        // damage to it returns false.
        zombie.damage(hit, 20f);
        for (class_1937.Sound sound : server.sounds) {
            System.out.printf("Sound %s, volume %.2f%n", sound.event().id, sound.volume());
        }
        System.out.println("Particles by type: " + client.field_1687.particles.stream()
                .collect(Collectors.groupingBy(p -> p.getClass().getSimpleName(), TreeMap::new, Collectors.counting())));

        // Only the player and the slime count their effects down here. Each client tick advances
        // the world time and the particles, and removes the particles that have died.
        for (int tick = 0; tick < 24; tick++) {
            player.tick();
            slime.tick();
            client.tick();
        }
        // Needs the player's bleeding to outlast these 24 ticks. Once an effect's time reaches
        // zero, tick removes it and method_6112 gives null.
        System.out.println("After 24 ticks: bleeding on the player has "
                + player.method_6112(ModEffects.BLEEDING.get()).method_5584() + " ticks left, "
                + client.field_1687.particles.size() + " particles live");
        Map<String, Long> decals = new TreeMap<>();
        for (DecalManager.Decal decal : DecalManager.get().allDecals()) {
            // Decals sharing face, height and colour are counted together: merge adds 1 for each.
            // %06X writes the colour as six hex digits.
            decals.merge(String.format("face %s of blocks at y %d, colour #%06X", decal.face, decal.pos.method_10264(),
                    decal.rgb), 1L, Long::sum);
        }
        decals.forEach((where, count) -> System.out.println("Decals on the " + where + ": " + count));

        // The camera sits 1.6 above the player's position. render clears the drawn vertices first,
        // so the counts cover this frame only.
        class_332 hud = client.render(new class_4184(new class_243(0.5, 65.6, -2.5)));
        System.out.println("Vertices drawn, by texture: " + class_289.method_1348().drawn.stream()
                .collect(Collectors.groupingBy(v -> v.texture().toString(), TreeMap::new, Collectors.counting())));
        hud.fills.forEach(fill -> System.out.printf("HUD fill (%d, %d)-(%d, %d) #%08X%n",
                fill.x1(), fill.y1(), fill.x2(), fill.y2(), fill.color()));
        System.out.printf("Player tint: %.3f%n", PlayerBloodManager.getIntensity());

        client.stop();
        // getExactSizeIfKnown gives -1 when the iterable's spliterator does not report its size.
        System.out.println("Client stopped: " + DecalManager.get().allDecals().spliterator().getExactSizeIfKnown() + " decals left");
    }

    /**
     * class_1309 is abstract, hence the empty subclass. Each call registers a new type under the
     * id, and every mob stands on the floor at z 1.5.
     */
    private static class_1309 spawn(class_3218 world, String id, float width, float height, double x) {
        class_1309 mob = new class_1309(class_1299.of(id, width, height), world) {
        };
        mob.setPos(x, 64, 1.5);
        return mob;
    }
}
