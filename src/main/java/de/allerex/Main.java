/*
 * Enables the plug-in: writes the shipped config.yml when none exists, copies its texts and
 * switches into static fields of Data, Messages and the join and leave listeners, binds ten
 * command names to executors, registers three listeners, prepares bans.txt and, with mysql-enabled
 * true, opens the MySQL connection. The static fields keep these values until the next onEnable
 * overwrites them. onDisable closes the database connection, if one is open.
 */
package de.allerex;

import de.allerex.cmds.CMD_ban;
import de.allerex.cmds.CMD_day;
import de.allerex.cmds.CMD_fly;
import de.allerex.cmds.CMD_gm;
import de.allerex.cmds.CMD_night;
import de.allerex.cmds.CMD_ping;
import de.allerex.cmds.CMD_suicide;
import de.allerex.cmds.CMD_tphere;
import de.allerex.cmds.CMD_unban;
import de.allerex.listeners.PlayerDeathListener;
import de.allerex.listeners.PlayerJoinListener;
import de.allerex.listeners.PlayerLeaveListener;
import de.allerex.utils.Data;
import de.allerex.utils.FileManager;
import de.allerex.utils.Messages;
import de.allerex.utils.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Copies config.yml from the jar only when the data folder has none, so edited settings
        // are kept; getConfig then reads that file.
        saveDefaultConfig();
        FileConfiguration config = getConfig();

        Data.setPrefix(config.getString("prefix"));
        // A key absent from the config yields null, and that null is stored as is.
        Messages.noperms = config.getString("noperms");
        Messages.mustbeplayer = config.getString("mustbeplayer");
        Messages.notonline = config.getString("notonline");
        Messages.joinmsg = config.getString("joinmsg");
        Messages.quitmsg = config.getString("quitmsg");
        Messages.suicide = config.getString("suicide");
        Messages.flighttrue = config.getString("flighttrue");
        Messages.flightfalse = config.getString("flightfalse");
        Messages.otherflighttrue = config.getString("otherflighttrue");
        Messages.otherflightfalse = config.getString("otherflightfalse");
        Messages.ping = config.getString("ping");
        Messages.pingothers = config.getString("pingothers");
        Messages.tpheresuccesssender = config.getString("tpheresuccesssender");
        Messages.tpheresuccessplayer = config.getString("tpheresuccessplayer");
        // getBoolean gives false for a missing or non-boolean key, so an absent switch reads as
        // false.
        PlayerJoinListener.msgenabled = config.getBoolean("joinmsg-enabled");
        PlayerLeaveListener.msgenabled = config.getBoolean("quitmsg-enabled");

        // getCommand returns null for a name not declared in plugin.yml, so every name here must
        // be declared there or enabling stops with a NullPointerException.
        getCommand("ban").setExecutor(new CMD_ban());
        getCommand("unban").setExecutor(new CMD_unban());
        getCommand("day").setExecutor(new CMD_day());
        getCommand("night").setExecutor(new CMD_night());
        getCommand("fly").setExecutor(new CMD_fly());
        getCommand("gm").setExecutor(new CMD_gm());
        getCommand("gamemode").setExecutor(new CMD_gm());
        getCommand("ping").setExecutor(new CMD_ping());
        getCommand("suicide").setExecutor(new CMD_suicide());
        getCommand("tphere").setExecutor(new CMD_tphere());

        Bukkit.getPluginManager().registerEvents(new PlayerJoinListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerLeaveListener(), this);
        Bukkit.getPluginManager().registerEvents(new PlayerDeathListener(), this);

        // Runs even when MySQL is configured, so bans.txt exists as the store to fall back on if
        // the connection fails.
        FileManager.setup(getDataFolder());
        if (config.getBoolean("mysql-enabled"))
            MySQL.connect(config.getString("mysql-host"), config.getString("mysql-port"), config.getString("mysql-database"),
                    config.getString("mysql-user"), config.getString("mysql-password"));
    }

    @Override
    public void onDisable() {
        MySQL.disconnect();
    }
}
