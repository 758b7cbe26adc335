package com.cydanor.sprintfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.cydanor.sprintfix.client.SprintClient;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import net.fabricmc.loader.launch.Knot;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts a fresh game with the mod for each test, as the loader does, and plays it by typed
 * commands.
 */
class SprintFixTest {
    @TempDir
    Path gameDir;

    private List<String> play(String... commands) throws Exception {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Knot.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString().lines().toList();
    }

    private Properties savedSettings() throws Exception {
        Properties settings = new Properties();
        try (Reader reader = Files.newBufferedReader(gameDir.resolve("config/sprintfix.properties"))) {
            settings.load(reader);
        }
        return settings;
    }

    @Test
    void startReadsTheSettingsFileAndTurnsOffAFeatureWithAMistypedValue() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/sprintfix.properties"), "autoSprintEnabled=yes\n");

        assertEquals(List.of("sprint key up"), play("press key.forward", "tick"));
    }

    @Test
    void toggleKeysJoinTheGameKeyListWithNamesInTheModCategory() throws Exception {
        assertEquals(List.of(), play("press key.sprintfix.toggle_auto_sprint", "press key.sprintfix.toggle_respawn_fix"));

        try (Reader names = new InputStreamReader(getClass().getResourceAsStream("/assets/sprintfix/lang/en_us.json"))) {
            assertEquals(Set.of("key.category.sprintfix.controls", "key.sprintfix.toggle_auto_sprint",
                    "key.sprintfix.toggle_respawn_fix"), new Gson().fromJson(names, Map.class).keySet());
        }
    }

    @Test
    void toggleAutoSprintShowsItsStateAndSavesBothSettingsAndIsSilentWithNoPlayer() throws Exception {
        assertEquals(List.of("overlay: [SprintFix] Auto Sprint OFF", "sprint key up"),
                play("press key.sprintfix.toggle_auto_sprint", "tick"));
        assertEquals(Map.of("autoSprintEnabled", "false", "respawnFixEnabled", "true"), savedSettings());

        assertEquals(List.of("sprint key up"), play("leave", "press key.sprintfix.toggle_auto_sprint", "tick"));
        assertEquals(Map.of("autoSprintEnabled", "true", "respawnFixEnabled", "true"), savedSettings());
    }

    @Test
    void toggleRespawnFixShowsItsStateSavesBothSettingsAndLetsRespawnResetTheSprintKey() throws Exception {
        assertEquals(List.of("overlay: [SprintFix] Respawn Sprint Fix OFF", "sprint key up", "sprint key up"),
                play("press key.sprintfix.toggle_respawn_fix", "tick", "press key.sprint", "respawn", "tick"));
        assertEquals(Map.of("autoSprintEnabled", "true", "respawnFixEnabled", "false"), savedSettings());
    }

    @Test
    void autoSprintHoldsTheSprintKeyOnlyWhileMovingForwardInTheWorldWithNoScreen() throws Exception {
        assertEquals(List.of("sprint key down", "sprint key up", "sprint key down", "sprint key up", "sprint key down",
                        "sprint key up"),
                play("press key.forward", "tick", "open", "tick", "close", "tick", "leave", "tick", "join", "tick",
                        "release key.forward", "tick"));
    }

    @Test
    void respawnKeepsAToggledSprintKey() throws Exception {
        assertEquals(List.of("sprint key down"), play("press key.sprint", "respawn", "tick"));
    }

    @Test
    void failSafeDropsARespawningFlagThatHasNoStartTime() {
        SprintClient.respawning = true;

        assertFalse(SprintClient.isRespawning());
    }
}
