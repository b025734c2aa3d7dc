/*
 * Client-side wiring that registers particle providers, a player render layer and event handlers.
 * A synced server config arrives as a JSON string, is parsed and installed on the client thread,
 * and is dropped on disconnect. End-of-tick handlers advance decal and player-blood state, chunk
 * unloads purge decals, and client shutdown clears both managers. Decals are drawn in a
 * world-render hook and the bleeding overlay in a HUD callback.
 */
package com.example.bleedfx;

import com.example.bleedfx.client.BloodHud;
import com.example.bleedfx.client.DecalManager;
import com.example.bleedfx.client.DecalRenderer;
import com.example.bleedfx.client.DripParticle;
import com.example.bleedfx.client.PlayerBloodLayer;
import com.example.bleedfx.client.PlayerBloodManager;
import com.example.bleedfx.client.PuddleParticle;
import com.example.bleedfx.client.WoundParticle;
import com.example.bleedfx.registry.ModParticles;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1299;
import net.minecraft.class_310;

public class BloodParticlesFabricClient implements ClientModInitializer {

        @Override
        public void onInitializeClient() {
                ParticleFactoryRegistry registry = ParticleFactoryRegistry.getInstance();
                // Each particle type from ModParticles is tied to its provider, which the game
                // calls to build a particle instance when that type is spawned.
                registry.register(ModParticles.WOUND.get(), WoundParticle.Provider::new);
                registry.register(ModParticles.DRIP.get(), DripParticle.Provider::new);
                registry.register(ModParticles.PUDDLE.get(), PuddleParticle.Provider::new);

                // skin-blood layer on every player model
                LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
                        // The callback fires for every living-entity renderer; only the player
                        // type gets the blood layer.
                        if (entityType == class_1299.field_6097) {
                                registrationHelper.register(new PlayerBloodLayer(context));
                        }
                });

                // receive the server config
                ClientPlayNetworking.registerGlobalReceiver(BloodParticlesFabric.CONFIG_SYNC_ID, (client, handler, buf, responseSender) -> {
                        String json = buf.method_19772();
                        // Network receivers run off the main client thread, so parsing and
                        // installing the config is deferred onto it with client.execute.
                        client.execute(() -> BloodConfig.setServerConfig(BloodConfig.fromJson(json)));
                });
                // Clearing on disconnect keeps one server's synced settings from carrying over to
                // the next session.
                ClientPlayConnectionEvents.DISCONNECT.register((handler, client) ->
                                BloodConfig.clearServerConfig());

                // client tick: decal expiry + environmental cleanup + player blood state
                ClientTickEvents.END_CLIENT_TICK.register(client -> {
                        // Ticks are skipped while no world is loaded, so a null never reaches
                        // DecalManager.
                        if (client.field_1687 != null) {
                                DecalManager.get().clientTick(client.field_1687);
                                PlayerBloodManager.clientTick();
                        }
                });

                // Decals in an unloaded chunk are dropped by its chunk coordinates, so the manager
                // keeps no entries for terrain the client no longer holds.
                ClientChunkEvents.CHUNK_UNLOAD.register((world, chunk) ->
                                DecalManager.get().purgeChunk(chunk.method_12004().field_9181, chunk.method_12004().field_9180));

                ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
                        DecalManager.get().clear();
                        PlayerBloodManager.clear();
                });

                // Decal drawing hooks in after the translucent pass of world rendering.
                WorldRenderEvents.AFTER_TRANSLUCENT.register(this::onAfterTranslucent);
                HudRenderCallback.EVENT.register((drawContext, tickCounter) -> BloodHud.render(drawContext));
        }

        private void onAfterTranslucent(WorldRenderContext context) {
                if (context.world() == null) return;
                // The partial tick is read from the client and passed on with the render context's
                // matrix stack, camera and world.
                float partialTick = class_310.method_1551().method_1488();
                DecalRenderer.render(context.matrixStack(), context.camera(), partialTick, context.world());
        }
}
