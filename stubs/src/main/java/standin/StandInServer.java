/*
 * Stand-in for the game server (a host program, not rebuilt here). It loads the plug-in jar named
 * first on its command line, enables it, and reads standard input: a line starting with '/' is a
 * command typed by its one player, who holds the permissions named after the jar; any other line
 * is typed at the console, except 'move <world> <x> <y> <z> <yaw> <pitch>', which moves the player.
 * At the end of the input the plug-in is disabled.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final PrintStream out;
    private final Logger logger = Logger.getAnonymousLogger();
    private final Map<String, World> worlds = new HashMap<>();

    public StandInServer(PrintStream out) {
        this.out = out;
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // Only these three worlds exist, so getWorld gives null for any other name; a real server
        // knows whatever worlds it has loaded.
        for (String name : new String[] {"world", "world_nether", "world_the_end"}) {
            worlds.put(name, new World(name));
        }
    }

    public static void main(String[] args) throws Exception {
        new StandInServer(System.out).run(new File(args[0]), Set.of(Arrays.copyOfRange(args, 1, args.length)),
                new BufferedReader(new InputStreamReader(System.in)));
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public World getWorld(String name) {
        return worlds.get(name);
    }

    /** Runs the plug-in in the jar (or classes folder) pluginFile, in the working folder. */
    @SuppressWarnings("unchecked")
    public void run(File pluginFile, Set<String> permissions, BufferedReader in) throws Exception {
        try (URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()},
                getClass().getClassLoader())) {
            Map<String, Object> description;
            try (InputStream stream = loader.findResource("plugin.yml").openStream()) {
                description = new Yaml().load(stream);
            }
            Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
            JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class)
                    .getDeclaredConstructor().newInstance();
            new File("plugins").mkdirs();
            plugin.init(this, new File("plugins", (String) description.get("name")));
            plugin.onEnable();

            StandInPlayer player = new StandInPlayer(permissions);
            CommandSender console = new CommandSender() {
                @Override
                public void sendMessage(String message) {
                    out.println(message);
                }

                @Override
                public boolean hasPermission(String permission) {
                    return true;
                }

                @Override
                public boolean isOp() {
                    return true;
                }
            };
            for (String line; (line = in.readLine()) != null;) {
                if (line.isBlank()) {
                    continue;
                }
                String[] words = line.trim().split("\\s+");
                if (words[0].equals("move") && words.length == 7) {
                    player.location = new Location(worlds.get(words[1]), Double.parseDouble(words[2]),
                            Double.parseDouble(words[3]), Double.parseDouble(words[4]), Float.parseFloat(words[5]),
                            Float.parseFloat(words[6]));
                    continue;
                }
                CommandSender sender = words[0].startsWith("/") ? player : console;
                String label = words[0].replaceFirst("^/", "").toLowerCase();
                // Commands are looked up only by their name in plugin.yml; unlike the real server,
                // this stub ignores aliases and a command's permission entry there.
                Map<String, Object> command = commands.get(label);
                if (command == null) {
                    out.println("Unknown command");
                } else if (!plugin.onCommand(sender, new Command(label), label,
                        Arrays.copyOfRange(words, 1, words.length))) {
                    // The usage text is printed as it stands, without the real server's
                    // replacement of <command> by the label; a command with no usage prints null.
                    out.println(command.get("usage"));
                }
            }
            plugin.onDisable();
        }
    }

    /** The one player, standing in the world "world" at first. */
    private class StandInPlayer implements Player {
        private final Set<String> permissions;
        private Location location = new Location(worlds.get("world"), 0, 64, 0, 0, 0);

        StandInPlayer(Set<String> permissions) {
            this.permissions = permissions;
        }

        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        @Override
        public boolean isOp() {
            // The player is never op here, so only the given permission set grants anything; on a
            // real server op status also grants permissions that default to op.
            return false;
        }

        @Override
        public Location getLocation() {
            return location;
        }

        @Override
        public boolean teleport(Location location) {
            this.location = location;
            World world = location.getWorld();
            out.println("Player now stands in " + (world == null ? null : world.getName()) + " at " + location.getX()
                    + " " + location.getY() + " " + location.getZ() + ", yaw " + location.getYaw() + ", pitch "
                    + location.getPitch());
            return true;
        }
    }
}
