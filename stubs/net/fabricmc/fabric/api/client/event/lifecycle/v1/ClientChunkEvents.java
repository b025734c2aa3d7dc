// Stand-in for Fabric API's ClientChunkEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2818;
import net.minecraft.class_638;

public final class ClientChunkEvents {

    /**
     * Only chunk unload is here; Fabric API's class also has a chunk-load event.
     */
    public static final Event<Unload> CHUNK_UNLOAD = Event.create(handlers -> (world, chunk) ->
            handlers.forEach(h -> h.onChunkUnload(world, chunk)));

    public interface Unload {
        void onChunkUnload(class_638 world, class_2818 chunk);
    }
}
