// Stand-in for Minecraft's Registry: keeps id -> value both ways.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public interface class_2378<T> {

    class_2960 method_10221(T value);

    /** Host: the value registered under an id, or null. */
    T get(class_2960 id);

    /** Host: adds an entry. */
    void add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }

    /** Host: a registry backed by two maps. */
    final class Simple<T> implements class_7922<T> {
        private final Map<class_2960, T> byId = new HashMap<>();
        private final Map<T, class_2960> ids = new HashMap<>();

        public class_2960 method_10221(T value) {
            return ids.get(value);
        }

        public T get(class_2960 id) {
            return byId.get(id);
        }

        public void add(class_2960 id, T value) {
            byId.put(id, value);
            ids.put(value, id);
        }
    }
}
