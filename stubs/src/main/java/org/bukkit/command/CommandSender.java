// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String permission);

    boolean isOp();
}
