// Stand-in for Minecraft's EntityType: an id, a size, and tag membership read from the data files.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class class_1299<T extends class_1297> {

    public static final class_1299<class_1657> field_6097 = of("minecraft:player", 0.6f, 1.8f);

    private static final Map<class_2960, Set<String>> TAGS = new HashMap<>();

    public final float width;
    public final float height;

    private class_1299(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Host: makes an entity type and registers it under {@code id}. */
    public static <T extends class_1297> class_1299<T> of(String id, float width, float height) {
        return class_2378.method_10230(class_7923.field_41177, new class_2960(id), new class_1299<T>(width, height));
    }

    /** Answers from data/NS/tags/entity_types/PATH.json on the classpath. */
    public boolean method_20210(class_6862<class_1299<?>> tag) {
        Set<String> values = TAGS.computeIfAbsent(tag.id(), class_1299::readTag);
        return values.contains(String.valueOf(class_7923.field_41177.method_10221(this)));
    }

    private static Set<String> readTag(class_2960 id) {
        Set<String> values = new HashSet<>();
        String file = "/data/" + id.namespace + "/tags/entity_types/" + id.path + ".json";
        try (InputStream in = class_1299.class.getResourceAsStream(file)) {
            if (in == null) return values;
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("values")) {
                // An entry naming another tag with # stays a plain string here and never matches
                // any type's id, whereas Minecraft expands nested tags.
                values.add(new class_2960(e.getAsString()).toString());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return values;
    }
}
