/*
 * Keeps one static JDBC connection: connect opens it and creates the essentials_banned table keyed
 * by UUID, disconnect closes it, and isEnabled reports whether it is open. update and getResult
 * run raw SQL on it and print SQL errors instead of throwing them.
 */
package de.allerex.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;

public class MySQL {

    private static Connection connection;

    public static void connect(String host, String port, String database, String user, String password) {
        try {
            // If this throws, connection is not assigned and isEnabled stays false.
            connection = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
            update("CREATE TABLE IF NOT EXISTS `essentials_banned` (`uuid` VARCHAR(36) NOT NULL PRIMARY KEY, `reason` TEXT NOT NULL)");
        } catch (SQLException e) {
            Bukkit.getLogger().warning("[Essentials] MySQL-Verbindung fehlgeschlagen, die Bans bleiben in der Datei: " + e.getMessage());
        }
    }

    public static void disconnect() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Cleared even when close fails, so isEnabled reports false afterwards.
            connection = null;
        }
    }

    public static boolean isEnabled() {
        return connection != null;
    }

    /**
     * Needs an open connection: without one, connection.createStatement throws a
     * NullPointerException that is not caught here.
     */
    public static void update(String sql) {
        try (Statement statement = connection.createStatement()) {
            statement.executeUpdate(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static ResultSet getResult(String sql) {
        try {
            return connection.createStatement().executeQuery(sql);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
