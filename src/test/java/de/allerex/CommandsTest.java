/*
 * Runs each command of the plug-in from the console and as players and compares the printed lines
 * in the order they appear. It covers day and night, flying, game modes under both labels, ping,
 * suicide, tphere, and the join and quit message switches. It also covers each refusal: a sender
 * who must be a player, a target who is offline, and a non-operator.
 */
package de.allerex;

import static java.util.Arrays.asList;
import static java.util.Collections.nCopies;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Alice (an operator, ping 42) and Bob (ping 7) are online in each test. */
class CommandsTest extends ServerTest {

    @BeforeEach
    void players() throws Exception {
        start();
        // Alice joins first at x 0 and Bob second at x 10, since the stub places players ten
        // blocks apart.
        run("join Alice 42", "op Alice", "join Bob 7");
    }

    @Test
    void day() throws Exception {
        assertEquals(asList("world: time = 1000", "[Alice] " + P + "§aZeit auf Tag gesetzt!"), run("as Alice day"));
    }

    @Test
    void nightOfANamedPlayersWorld() throws Exception {
        // The lower-case bob finds Bob because the stub's lookup ignores case; unlike day, the
        // message comes before the time change.
        assertEquals(asList("[CONSOLE] " + P + "§aZeit auf Nacht gesetzt!", "world: time = 13000"), run("night bob"));
    }

    @Test
    void flyTogglesForSelfAndOthers() throws Exception {
        assertEquals(asList("Alice: allow flight = true", "[Alice] " + P + "§aDu kannst jetzt fliegen!",
                "Alice: allow flight = false", "[Alice] " + P + "§cDu kannst nicht mehr fliegen!"), run("as Alice fly", "as Alice fly"));
        assertEquals(asList("Bob: allow flight = true", "[Bob] " + P + "§aDu kannst jetzt fliegen!",
                "[CONSOLE] " + P + "§eBob §akann jetzt fliegen!"), run("fly Bob"));
    }

    @Test
    void gmAndGamemode() throws Exception {
        // c and ADVENTURE both name modes. A missing mode or a third argument gives the usage
        // under the label typed, /gamemode or /gm, and x is an unknown mode.
        assertEquals(asList("Alice: game mode = CREATIVE", "[Alice] " + P + "§aDein Spielmodus wurde auf §6Creative§a gesetzt!",
                "Bob: game mode = ADVENTURE", "[Bob] " + P + "§aDein Spielmodus wurde auf §6Adventure§a gesetzt!",
                "[Alice] " + P + "§c/gamemode <Gamemode> [Spieler]", "[CONSOLE] " + P + "§c/gm <Gamemode> [Spieler]",
                "[CONSOLE] " + P + "§cUnbekannter Spielmodus!"),
                run("as Alice gm c", "gamemode ADVENTURE Bob", "as Alice gamemode", "gm 1 Bob x", "gm x Bob"));
    }

    @Test
    void pingOfSelfAndOthers() throws Exception {
        assertEquals(asList("[Alice] " + P + "§aDein Ping: §642ms", "[CONSOLE] " + P + "§aDer Ping von §eBob§a: §67ms"),
                run("as Alice ping", "ping Bob"));
    }

    @Test
    void suicide() throws Exception {
        assertEquals(asList(P + "§eAlice §7hat sich das Leben genommen."), run("as Alice suicide"));
    }

    @Test
    void tphereMovesTheTargetToTheSender() throws Exception {
        assertEquals(asList("Bob: location = world 0.0, 64.0, 0.0", "[Alice] " + P + "§eBob §awurde zu dir teleportiert!",
                "[Bob] " + P + "§aDu wurdest zu §eAlice §ateleportiert!", "[Alice] " + P + "§c/tphere <Spieler>"),
                run("as Alice tphere Bob", "as Alice tphere"));
    }

    @Test
    void joinAndQuitMessagesFollowTheirSwitches() throws Exception {
        // Bob's rejoin is the test's third join, so he lands at x 20.
        assertEquals(asList(P + "§eBob §7hat den Server verlassen.", "Bob joined, location = world 20.0, 64.0, 0.0",
                P + "§eBob §7hat den Server betreten."), run("quit Bob", "join Bob"));
        // Restarts with both switches set to false. The stub's own join and quit texts then
        // appear, and Carl, the first to join the new server, stands at x 0.
        start("joinmsg-enabled: true", "joinmsg-enabled: false", "quitmsg-enabled: true", "quitmsg-enabled: false");
        assertEquals(asList("Carl joined, location = world 0.0, 64.0, 0.0", "§eCarl joined the game", "§eCarl left the game"),
                run("join Carl", "quit Carl"));
    }

    @Test
    void refusals() throws Exception {
        // Seven lines the console cannot run, five targets offline for the console plus one for
        // Alice, then eight commands Bob lacks rights for, including his own ping.
        List<String> expected = new ArrayList<>(nCopies(7, "[CONSOLE] " + P + "§cDas kann nur ein Spieler!"));
        expected.addAll(nCopies(5, "[CONSOLE] " + P + "§cDer Spieler ist nicht online!"));
        expected.add("[Alice] " + P + "§cDer Spieler ist nicht online!");
        expected.addAll(nCopies(8, "[Bob] " + P + "§cDazu hast du keine Rechte!"));
        assertEquals(expected, run("day", "night", "fly", "gm c", "ping", "suicide", "tphere Bob",
                "day Zoe", "night Zoe", "fly Zoe", "gm c Zoe", "ping Zoe", "as Alice tphere Zoe",
                "as Bob day", "as Bob night", "as Bob fly", "as Bob gm c", "as Bob ping", "as Bob ping Alice", "as Bob suicide", "as Bob tphere Alice"));
    }
}
