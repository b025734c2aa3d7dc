// Stand-in for Minecraft's LivingEntity: health, status effects, damage and ticking.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {

    private final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private final class_5819 random = class_5819.create();
    private float health = 20f;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return health;
    }

    public class_5819 method_6051() {
        return random;
    }

    public class_1293 method_6112(class_1291 effect) {
        return effects.get(effect);
    }

    public void method_26082(class_1293 effect, class_1297 source) {
        effects.put(effect.effect, effect);
    }

    public boolean method_6016(class_1291 effect) {
        return effects.remove(effect) != null;
    }

    /** Host: asks ALLOW_DAMAGE, lowers the health and fires AFTER_DEATH when it reaches zero. */
    public boolean damage(class_1282 source, float amount) {
        if (health <= 0 || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        health = Math.max(0f, health - amount);
        if (health == 0) ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        return true;
    }

    /** Host: runs each effect's update when it asks for one, then counts its time down. */
    public void tick() {
        for (class_1293 instance : List.copyOf(effects.values())) {
            if (instance.effect.method_5552(instance.duration, instance.amplifier)) {
                instance.effect.method_5572(this, instance.amplifier);
            }
            class_1293 current = effects.get(instance.effect);
            if (current != null && --current.duration <= 0) effects.remove(current.effect);
        }
    }
}
