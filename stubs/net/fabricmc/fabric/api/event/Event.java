// Stand-in for Fabric API's Event: keeps the handlers registered and calls them through one invoker.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class Event<T> {

    protected final List<T> handlers = new ArrayList<>();

    public void register(T handler) {
        handlers.add(handler);
    }

    public abstract T invoker();

    /** Makes an event whose invoker, built by {@code invoker}, calls the live list of handlers. */
    public static <T> Event<T> create(Function<List<T>, T> invoker) {
        return new Event<>() {
            private final T combined = invoker.apply(handlers);

            public T invoker() {
                return combined;
            }
        };
    }
}
