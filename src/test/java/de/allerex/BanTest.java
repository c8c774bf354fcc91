/*
 * Checks banning with bans.txt as the store. A ban kicks the online player with the reason and
 * writes one UUID;reason line, and it keeps the player out after a server restart until an unban.
 * The commands refuse self-bans, non-operators, duplicate bans and unbans of players who are not
 * banned. A last test repeats an unban and watches the process's open file descriptors.
 */
package de.allerex;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class BanTest extends ServerTest {

    /**
     * The kick reason holds two line breaks, so it spans three printed lines, followed by the quit
     * message that the kick triggers.
     */
    private static final List<String> KICKED = asList("Bob was kicked: §cDu wurdest gebannt!", "", "§7Grund: §eGriefing",
            P + "§eBob §7hat den Server verlassen.");

    @Test
    void banKicksUntilUnbannedAndOutlastsRestart() throws Exception {
        start();
        run("join Alice", "op Alice", "join Bob");
        List<String> out = run("as Alice ban Bob Griefing");
        assertEquals(KICKED, out.subList(0, 4));
        assertEquals("[Alice] " + P + "§aErfolgreich gebannt!", out.get(4));
        assertEquals(asList(id("Bob") + ";Griefing"), bans());

        start();
        // After the restart Bob is kicked again, so the ban was read back from bans.txt; index 0
        // is the stub's join line.
        assertEquals(KICKED, run("join Bob").subList(1, 5));
        assertEquals(asList("[CONSOLE] " + P + "§aErfolgreich entbannt!"), run("unban Bob"));
        assertEquals(P + "§eBob §7hat den Server betreten.", run("join Bob").get(1));
        assertEquals(asList(), bans());
    }

    @Test
    void refusalsAndOneOfTwoBansLifted() throws Exception {
        start();
        run("join Alice", "op Alice", "join Bob");
        String self = "[Alice] " + P + "§cDu kannst dich nicht selbst bannen!";
        String noperms = "[Bob] " + P + "§cDazu hast du keine Rechte!";
        assertEquals(asList(self, self, noperms, noperms), run("as Alice ban Alice", "as Alice ban alice Test",
                "as Bob ban Carl", "as Bob unban Carl"));
        assertEquals(asList("[CONSOLE] " + P + "§aErfolgreich gebannt!", "[CONSOLE] " + P + "§cDer Spieler ist bereits gebannt!",
                "[CONSOLE] " + P + "§cDer Spieler ist nicht gebannt!", "[CONSOLE] " + P + "§c/unban <Spieler>"),
                run("ban Carl", "ban Carl Spam", "unban Dora", "unban"));
        run("ban Dora Spam;Bot");
        // A ban without a reason stores unbekannt, and a reason containing the separator ; is
        // written unchanged.
        assertEquals(asList(id("Carl") + ";unbekannt", id("Dora") + ";Spam;Bot"), bans());
        run("unban Carl");
        assertEquals(asList(id("Dora") + ";Spam;Bot"), bans());
    }

    @Test
    void banChecksCloseTheBanFile() throws Exception {
        start();
        // Counts this process's open descriptors under Linux's /proc; 100 unban checks may add
        // fewer than 10.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 100; i++)
            run("unban Bob");
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    private static String id(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId().toString();
    }

    private List<String> bans() throws Exception {
        return Files.readAllLines(dataFile("bans.txt").toPath()).stream().filter(line -> !line.isEmpty()).collect(Collectors.toList());
    }
}
