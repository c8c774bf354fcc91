/*
 * Holds shared static plugin state: the chat prefix put before plugin messages, and Player lists;
 * the death listener reads and clears suicide entries.
 */
package de.allerex.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Data {

    private static String prefix = "§7[§bEssentials§7] ";
    public static ArrayList<Player> suicide = new ArrayList<>();
    public static ArrayList<Player> allowed = new ArrayList<>();

    public static String getPrefix() {
        return prefix;
    }

    public static void setPrefix(String prefix) {
        Data.prefix = prefix;
    }

}
