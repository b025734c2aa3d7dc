package com.example.bleedfx;

import com.example.bleedfx.logic.BloodLogic;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class BloodParticlesFabric implements ModInitializer {

        /** S2C packet carrying the server's config as JSON. */
        public static final class_2960 CONFIG_SYNC_ID = new class_2960(BloodParticles.MOD_ID, "config_sync");

        @Override
        public void onInitialize() {
                BloodParticles.init();

                // the mod never cancels damage: it only reacts to it
                ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
                        BloodLogic.onDamage(entity, source, amount);
                        return true;
                });

                ServerLivingEntityEvents.AFTER_DEATH
                                .register((entity, source) -> BloodLogic.onDeath(entity, source));

                // Push the server config to joining players so client-side visuals
                // honour server enforcement.
                ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
                        class_2540 buf = PacketByteBufs.create();
                        buf.method_10814(BloodConfig.get().toJson());
                        sender.sendPacket(CONFIG_SYNC_ID, buf);
                });
        }
}
