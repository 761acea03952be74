// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
    Location getLocation();

    boolean teleport(Location location);
}
