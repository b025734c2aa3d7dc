// Stand-in for Minecraft's ServerWorld: particles go through a packet buffer to the client world.
package net.minecraft;

import java.util.HashMap;

public class class_3218 extends class_1937 {

    /** Host: the client world that receives this world's particles. */
    class_638 client;

    public class_3218() {
        super(false, new HashMap<>());
    }

    /** Count 0, as the mod always passes: one particle with (dx, dy, dz) as its velocity. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx,
                                                   double dy, double dz, double speed) {
        if (client == null) return 0;
        client.addParticle(send(effect.method_10295(), effect), x, y, z, dx, dy, dz);
        return 1;
    }

    private static <T extends class_2394> T send(class_2396<T> type, class_2394 effect) {
        class_2540 buf = new class_2540();
        effect.method_10294(buf);
        return type.factory.method_10297(type, buf);
    }
}
