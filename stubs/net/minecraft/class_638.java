// Stand-in for Minecraft's ClientWorld: sees the server world's blocks and keeps the particles added to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

public class class_638 extends class_1937 {

    /** Host: the live particles. */
    public final List<class_703> particles = new ArrayList<>();

    public class_638(class_3218 server) {
        super(true, server.blocks);
        server.client = this;
    }

    /** Host: creates the particle with the factory registered for its type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addParticle(class_2394 effect, double x, double y, double z, double vx, double vy, double vz) {
        class_707 factory = ParticleFactoryRegistry.getInstance().get(effect.method_10295());
        class_703 particle = factory == null ? null : factory.method_3090(effect, this, x, y, z, vx, vy, vz);
        if (particle != null) particles.add(particle);
    }

    /** Host: ticks every particle and drops the dead. */
    public void tickParticles() {
        particles.removeIf(p -> {
            p.method_3070();
            return p.field_3843;
        });
    }
}
