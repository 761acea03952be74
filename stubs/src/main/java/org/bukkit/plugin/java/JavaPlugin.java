// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server before onEnable, to hand the plug-in its server and data folder. */
    public final void init(Server server, File dataFolder) {
        this.server = server;
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** A file from the plug-in's jar, or null where the jar holds no such file. */
    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    /** Reads config.yml from the data folder anew. */
    public void reloadConfig() {
        // Bukkit also sets the jar's config.yml as defaults; this stub does not.
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    /** Called by the server for each command of the plug-in; false makes it show the usage line. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
