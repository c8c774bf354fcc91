/*
 * Stores bans as UUID-to-reason pairs, either in the essentials_banned MySQL table when MySQL is
 * enabled or in a ban file of lines formatted uuid;reason. Each check, isBanned or getReason,
 * rebuilds the full map through getBannedPlayers, so every call rereads the table or file. Banning
 * adds one entry and kicks the player if online. Unbanning deletes the row or rewrites the file
 * without that UUID.
 */
package de.allerex.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BanManager {

    public static void banPlayer(UUID uuid, String reason) {
        // A second ban for the same UUID is ignored, so the first reason stays.
        if (!isBanned(uuid)) {
            if (MySQL.isEnabled()) {
                // escape the reason so it cannot break out of the SQL string literal
                String escapedReason = reason.replace("\\", "\\\\").replace("'", "''");
                MySQL.update("INSERT INTO `essentials_banned` (`uuid`, `reason`) VALUES('" + uuid + "', '" + escapedReason + "')");
            } else {
                try {
                    FileWriter fileWriter = new FileWriter(FileManager.getBanFile(), true);
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    // Lines are separated, not terminated: a newline goes before the new entry
                    // only if the file already holds bans, so the first entry starts at the top of
                    // the file.
                    if (getBannedPlayers().size() > 0)
                        bufferedWriter.newLine();
                    bufferedWriter.write(uuid + ";" + reason);
                    bufferedWriter.close();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Kicks a matching online player with the same text the join listener shows.
            for (Player p : Bukkit.getOnlinePlayers()) {
                if (p.getUniqueId().equals(uuid))
                    p.kickPlayer("§cDu wurdest gebannt!\n\n§7Grund: §e"+reason);
            }
        }
    }

    public static void unbanPlayer(UUID uuid) {
        if (isBanned(uuid)) {
            if (MySQL.isEnabled()) {
                MySQL.update("DELETE FROM `essentials_banned` WHERE uuid = '" + uuid + "'");
            } else {
                try {
                    // read the bans before the writer truncates the file
                    HashMap<UUID, String> bans = getBannedPlayers();
                    FileWriter fileWriter = new FileWriter(FileManager.getBanFile());
                    BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                    // When the only ban is the one being removed, nothing is written and the file
                    // is left empty; otherwise every other entry is rewritten, each followed by a
                    // newline.
                    if (bans.size() != 1) {
                        for (Map.Entry<UUID, String> entry : bans.entrySet()) {
                            if (!uuid.equals(entry.getKey())) {
                                bufferedWriter.write(entry.getKey() + ";" + entry.getValue());
                                bufferedWriter.newLine();
                            }
                        }
                    }
                    bufferedWriter.close();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String getReason(UUID uuid) {
        return getBannedPlayers().get(uuid);
    }

    public static boolean isBanned(UUID uuid) {
        return getBannedPlayers().containsKey(uuid);
    }

    public static HashMap<UUID, String> getBannedPlayers() {
        HashMap<UUID, String> bans = new HashMap<>();
        if(MySQL.isEnabled()) {
            ResultSet rs = MySQL.getResult("SELECT * FROM `essentials_banned`");
            // Closing the statement taken from the result set also closes that result set.
            try (Statement statement = rs.getStatement()) {
                while(rs.next()) {
                    UUID uuid = UUID.fromString(rs.getString("uuid"));
                    String reason = rs.getString("reason");
                    bans.put(uuid, reason);
            }
            } catch (SQLException e) {
                // SQL failures propagate unchecked, while file read failures below only print and
                // return whatever was read.
                throw new RuntimeException(e);
            }
        } else {
            try (FileReader fileReader = new FileReader(FileManager.getBanFile());
                 BufferedReader bufferedReader = new BufferedReader(fileReader)) {
                bufferedReader.lines().forEach(string -> {
                    // Blank lines, such as the trailing newline that unbanPlayer leaves, are
                    // skipped.
                    if (string.isEmpty())
                        return;
                    // Limit 2 keeps any ';' inside the reason, so "uuid;a;b" gives the reason
                    // "a;b".
                    String[] split = string.split(";", 2);
                    UUID uuid = UUID.fromString(split[0]);
                    String reason = split[1];
                    bans.put(uuid, reason);
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bans;
    }
}
