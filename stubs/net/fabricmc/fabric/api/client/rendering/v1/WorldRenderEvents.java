// Stand-in for Fabric API's WorldRenderEvents.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {

    /**
     * Only this stage is here; Fabric API also has others, such as start, last and end.
     */
    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = Event.create(handlers -> context ->
            handlers.forEach(h -> h.afterTranslucent(context)));

    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }
}
