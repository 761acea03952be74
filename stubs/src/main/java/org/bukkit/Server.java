// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit;

import java.util.logging.Logger;

public interface Server {
    Logger getLogger();

    /** Returns null for a world that the server does not have. */
    World getWorld(String name);
}
