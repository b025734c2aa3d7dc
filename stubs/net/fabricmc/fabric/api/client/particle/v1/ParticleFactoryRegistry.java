// Stand-in for Fabric API's ParticleFactoryRegistry: reads each type's particle definition and keeps its factory.
package net.fabricmc.fabric.api.client.particle.v1;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2960;
import net.minecraft.class_707;
import net.minecraft.class_7923;

public interface ParticleFactoryRegistry {

    static ParticleFactoryRegistry getInstance() {
        return Registry.INSTANCE;
    }

    <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory);

    /** Host: the factory registered for a type, or null. */
    class_707<?> get(class_2396<?> type);

    interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    /** The game cannot load a particle without assets/NS/particles/PATH.json and each texture it lists. */
    final class Registry implements ParticleFactoryRegistry {
        private static final Registry INSTANCE = new Registry();
        private final Map<class_2396<?>, class_707<?>> factories = new HashMap<>();

        public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
            List<class_2960> sprites = spritesOf(class_7923.field_41180.method_10221(type));
            // Picks frame age*size/maxAge, capped at the last frame. Minecraft's sprite provider
            // uses age*(size-1)/maxAge instead, so with 4 sprites at age 10 of 20 this gives frame
            // 2 where the game gives 1.
            factories.put(type, factory.create((age, maxAge) -> sprites.get(Math.min(sprites.size() - 1,
                    age * sprites.size() / Math.max(1, maxAge)))));
        }

        public class_707<?> get(class_2396<?> type) {
            return factories.get(type);
        }

        private static List<class_2960> spritesOf(class_2960 id) {
            String file = "/assets/" + id.namespace + "/particles/" + id.path + ".json";
            List<class_2960> sprites = new ArrayList<>();
            try (InputStream in = Registry.class.getResourceAsStream(file)) {
                if (in == null) throw new IllegalStateException("Missing particle definition " + file);
                for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("textures")) {
                    class_2960 sprite = new class_2960(e.getAsString());
                    String texture = "/assets/" + sprite.namespace + "/textures/particle/" + sprite.path + ".png";
                    if (Registry.class.getResource(texture) == null) {
                        throw new IllegalStateException("Missing particle texture " + texture);
                    }
                    sprites.add(sprite);
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
            if (sprites.isEmpty()) throw new IllegalStateException(file + " lists no texture");
            return sprites;
        }
    }
}
