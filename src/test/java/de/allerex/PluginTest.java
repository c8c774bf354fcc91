/*
 * Starts the plug-in once and checks that config.yml and bans.txt exist and that a listener and
 * two commands are wired.
 */
package de.allerex;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class PluginTest extends ServerTest {

    @Test
    void startSavesConfigAndWiresCommandsAndListeners() throws Exception {
        start();
        assertTrue(dataFile("config.yml").exists());
        assertTrue(dataFile("bans.txt").exists());
        // As the first player, Alice stands at x 0, and her ping of 42 shows up in the ping reply.
        assertEquals(asList("Alice joined, location = world 0.0, 64.0, 0.0", P + "§eAlice §7hat den Server betreten."),
                run("join Alice 42"));
        assertEquals(asList("Alice: allow flight = true", "[Alice] " + P + "§aDu kannst jetzt fliegen!",
                "[Alice] " + P + "§aDein Ping: §642ms"), run("op Alice", "as Alice fly", "as Alice ping"));
    }
}
