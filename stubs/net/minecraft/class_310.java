// Stand-in for Minecraft's MinecraftClient: one instance that the host drives (join, tick, render, unload, stop).
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientChunkEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();

    public class_638 field_1687;
    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    /** Host: the tick delta of the frame. */
    public float tickDelta;
    private final class_1041 window = new class_1041();
    private class_898 dispatcher;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public float method_1488() {
        return tickDelta;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Built on first use, once the mods have registered their feature renderers. */
    public class_898 method_1561() {
        if (dispatcher == null) dispatcher = new class_898();
        return dispatcher;
    }

    /** Single player runs on one thread: the task runs now. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Host: the player joins; each packet the server sends reaches the client's receiver for its channel. */
    public void join(class_746 player) {
        field_1724 = player;
        PacketSender sender = (channel, buf) -> ClientPlayNetworking.RECEIVERS.get(channel)
                .receive(this, new class_634(), buf, null);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(), sender, new MinecraftServer() {
        });
    }

    /** Host: the player leaves. */
    public void leave() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), this);
        field_1724 = null;
    }

    /** Host: one client tick: the world's time, the particles, then END_CLIENT_TICK. */
    public void tick() {
        if (field_1687 != null) {
            field_1687.time++;
            field_1687.tickParticles();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Host: one frame: AFTER_TRANSLUCENT, the player's features, then the HUD, whose fills it returns. */
    public class_332 render(class_4184 camera) {
        class_289.method_1348().drawn.clear();
        class_4587 matrices = new class_4587();
        class_638 world = field_1687;
        WorldRenderEvents.AFTER_TRANSLUCENT.invoker().afterTranslucent(new WorldRenderContext() {
            public class_638 world() {
                return world;
            }

            public class_4587 matrixStack() {
                return matrices;
            }

            public class_4184 camera() {
                return camera;
            }
        });
        if (field_1724 != null) {
            class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());
            method_1561().player.render(field_1724, matrices, immediate, 0xF000F0);
            immediate.method_22993();
        }
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, tickDelta);
        return hud;
    }

    /** Host: the client unloads a chunk. */
    public void unloadChunk(int chunkX, int chunkZ) {
        ClientChunkEvents.CHUNK_UNLOAD.invoker().onChunkUnload(field_1687, new class_2818(new class_1923(chunkX, chunkZ)));
    }

    /** Host: the client stops. */
    public void stop() {
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(this);
    }
}
