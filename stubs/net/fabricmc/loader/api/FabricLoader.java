// Stand-in for Fabric Loader: the config folder, and the entrypoints that fabric.mod.json names.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public interface FabricLoader {

    static FabricLoader getInstance() {
        return Loader.INSTANCE;
    }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);

    /** The loader for a game started in the working folder. */
    final class Loader implements FabricLoader {
        private static final Loader INSTANCE = new Loader();

        public Path getConfigDir() {
            try {
                return Files.createDirectories(Path.of("config"));
            } catch (IOException e) {
                throw new IllegalStateException("Cannot make the config folder", e);
            }
        }

        public <T> List<T> getEntrypoints(String key, Class<T> type) {
            List<T> entrypoints = new ArrayList<>();
            try (InputStream in = FabricLoader.class.getResourceAsStream("/fabric.mod.json")) {
                if (in == null) throw new IllegalStateException("No fabric.mod.json on the classpath");
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonElement names = mod.getAsJsonObject("entrypoints").get(key);
                if (names == null) return entrypoints;
                // Reads only plain class names from one fabric.mod.json. Fabric Loader gathers
                // entries from every mod and also accepts entries with an adapter and
                // Class::member references.
                for (JsonElement name : names.getAsJsonArray()) {
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            } catch (IOException | ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the " + key + " entrypoints", e);
            }
            return entrypoints;
        }
    }
}
