// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit;

/**
 * A class here; in Bukkit, World is an interface.
 */
public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
