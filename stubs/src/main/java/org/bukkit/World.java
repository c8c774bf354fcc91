// Stand-in for the Bukkit 1.8.8 server API: a world whose time the server prints when it changes.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Only prints; nothing is kept, unlike a Bukkit World.
     */
    public void setTime(long time) {
        Bukkit.getServer().print(name + ": time = " + time);
    }
}
