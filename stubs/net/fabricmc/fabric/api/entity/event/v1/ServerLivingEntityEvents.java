// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Fabric API's class also has an allow-death event, which is left out here.
 */
public final class ServerLivingEntityEvents {

    /** The first handler that answers false cancels the damage. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = Event.create(handlers -> (entity, source, amount) ->
            handlers.stream().allMatch(handler -> handler.allowDamage(entity, source, amount)));

    public static final Event<AfterDeath> AFTER_DEATH = Event.create(handlers -> (entity, source) ->
            handlers.forEach(handler -> handler.afterDeath(entity, source)));

    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 source);
    }
}
