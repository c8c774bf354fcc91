/*
 * Runs bans against a real MariaDB server. With the right password the ban row goes into
 * essentials_banned, keeps the player out and is removed on unban, while bans.txt stays empty.
 * With a wrong password the connection fails and bans go to bans.txt instead.
 */
package de.allerex;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import de.allerex.utils.MySQL;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

/** Needs the MariaDB database and user that .ci/run creates. */
class MySQLTest extends ServerTest {

    private static final String PASSWORD = "essentials-test";

    @Test
    void bansLiveInTheTable() throws Exception {
        // The replacements only take effect if the shipped config.yml holds exactly these texts;
        // otherwise MySQL stays off.
        start("mysql-enabled: false", "mysql-enabled: true", "mysql-password: ''", "mysql-password: " + PASSWORD);
        assertTrue(MySQL.isEnabled());
        String bob = Bukkit.getOfflinePlayer("Bob").getUniqueId().toString();
        try (Connection db = DriverManager.getConnection("jdbc:mysql://localhost:3306/essentials", "essentials", PASSWORD)) {
            // Clears any row left by an earlier run, so the ban starts from no row.
            query(db, "DELETE FROM essentials_banned WHERE uuid = ?", bob);
            run("ban Bob Grund");
            assertEquals(asList("Grund"), query(db, "SELECT reason FROM essentials_banned WHERE uuid = ?", bob));
            // Index 1 follows the join line, so the kick shows that the ban was read from the
            // table.
            assertEquals("Bob was kicked: §cDu wurdest gebannt!", run("join Bob").get(1));
            run("unban Bob");
            assertEquals(asList(), query(db, "SELECT reason FROM essentials_banned WHERE uuid = ?", bob));
        }
        assertEquals(0, dataFile("bans.txt").length());
    }

    @Test
    void failedConnectionKeepsTheBanFile() throws Exception {
        start("mysql-enabled: false", "mysql-enabled: true", "mysql-password: ''", "mysql-password: wrong");
        assertFalse(MySQL.isEnabled());
        run("ban Bob Grund");
        assertTrue(dataFile("bans.txt").length() > 0);
    }

    /**
     * execute is true only for a query, so DELETE yields an empty list; otherwise the first column
     * of every row is collected.
     */
    private static List<String> query(Connection db, String sql, String uuid) throws Exception {
        List<String> reasons = new ArrayList<>();
        try (PreparedStatement statement = db.prepareStatement(sql)) {
            statement.setString(1, uuid);
            if (statement.execute())
                for (ResultSet rs = statement.getResultSet(); rs.next(); )
                    reasons.add(rs.getString(1));
        }
        return reasons;
    }
}
