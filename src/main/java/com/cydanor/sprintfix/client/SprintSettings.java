/*
 * Keeps two on/off settings in memory, reading them once from a properties file in the loader's
 * config directory and writing both back after each toggle. Every public accessor calls load
 * first, so reads and toggles work even before client initialisation. A missing file, a failed
 * read or a missing key leaves a feature enabled.
 */
package com.cydanor.sprintfix.client;

import com.cydanor.sprintfix.SprintFix;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Very small dependency-free client settings store.
 */
public final class SprintSettings {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve(SprintFix.MOD_ID + ".properties");

    private static boolean loaded;
    private static boolean autoSprintEnabled = true;
    private static boolean respawnFixEnabled = true;

    private SprintSettings() {
    }

    public static void load() {
        // Reads the file at most once; afterwards the in-memory fields are the only source of
        // truth.
        if (loaded) {
            return;
        }

        Properties properties = new Properties();
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                properties.load(reader);
            } catch (IOException exception) {
                // The failure is only logged and is not retried, because loaded is still set
                // below.
                SprintFix.LOGGER.warn("Could not load SprintFix config.", exception);
            }
        }

        // Boolean.parseBoolean ignores case: "TRUE" gives true, "yes" or "1" gives false, and an
        // absent key falls back to true.
        autoSprintEnabled = Boolean.parseBoolean(properties.getProperty("autoSprintEnabled", "true"));
        respawnFixEnabled = Boolean.parseBoolean(properties.getProperty("respawnFixEnabled", "true"));
        loaded = true;
    }

    public static boolean autoSprintEnabled() {
        load();
        return autoSprintEnabled;
    }

    public static boolean respawnFixEnabled() {
        load();
        return respawnFixEnabled;
    }

    public static boolean toggleAutoSprint() {
        load();
        // Flips the value and saves at once; the returned new state is what the status message
        // shows.
        autoSprintEnabled = !autoSprintEnabled;
        save();
        return autoSprintEnabled;
    }

    public static boolean toggleRespawnFix() {
        load();
        respawnFixEnabled = !respawnFixEnabled;
        save();
        return respawnFixEnabled;
    }

    private static void save() {
        Properties properties = new Properties();
        properties.setProperty("autoSprintEnabled", Boolean.toString(autoSprintEnabled));
        properties.setProperty("respawnFixEnabled", Boolean.toString(respawnFixEnabled));

        try {
            // A failed save only logs, so the toggle holds for this session but the file keeps its
            // old value.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
                properties.store(writer, "SprintFix settings");
            }
        } catch (IOException exception) {
            SprintFix.LOGGER.warn("Could not save SprintFix config.", exception);
        }
    }
}
