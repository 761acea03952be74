/*
 * Runs a server plugin that keeps named warp points as one YAML file each under a Warps folder and
 * serves the setwarp, warp, delwarp, warplist and update commands. onEnable prepares the folders
 * and reads the line-based config.yml through Config. It then writes the English and German
 * language files if they are absent, builds a MessageManager from the chosen file, and moves stray
 * .yml files from the data folder into Warps. The warp helpers share the conf and configFile
 * fields as the currently open YAML file: each clears configFile, opens a path with reloadConfig,
 * edits conf and writes it back with saveConfig. Every player reply text comes from the
 * MessageManager.
 */
package me.galdaza.main;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Set at the start of onEnable. onDisable and every Config load or save log through it.
     */
    private Logger logger;

    // Vars für Config
    private FileConfiguration conf = null;
    /**
     * Path of the YAML that conf was read from and that saveConfig writes to. reloadConfig assigns
     * it only while it is null, so each helper nulls it before opening a different warp file;
     * otherwise the previous warp's file would be read and overwritten.
     */
    private File configFile = null;

    /**
     * The line-based config.yml whose "Languagefile: " entry names the language file.
     */
    private Config config;
    /**
     * Built in checkLanguageFiles during onEnable. Every command reply goes through it.
     */
    private MessageManager manager;

    /**
     * Static so MessageManager can reach the data folder through getFolder without holding the
     * plugin.
     */
    private static File dataFolder;



    /**
     * Relies on onEnable having assigned the logger.
     */
    @Override
    public void onDisable() {
        super.onDisable();
        logger.info("[CreativeWarp] was disabled!");
    }

    /**
     * The order of steps matters. The logger is needed by every later step, and checkFolder
     * creates Language and Warps before any file is written into them. checkLanguageFiles reads
     * the language name that loadConfig loaded, and updateFolder moves files into the Warps folder
     * that checkFolder made.
     */
    @Override
    public void onEnable() {
        super.onEnable();
        logger = getServer().getLogger();
        dataFolder = getDataFolder();
        checkFolder();
        loadConfig();
        checkLanguageFiles();
        updateFolder();
        logger.info("[CreativeWarp] was enabled!");
    }


    // Commands
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only player senders are handled. Any other sender, an unknown command or a denied
        // permission falls through to the final false. Returning false for a wrong argument count
        // makes Bukkit print the command's usage text.
        if (sender instanceof Player) {
            final Player player = (Player) sender;
            // Setwarp Command
            if (cmd.getName().equalsIgnoreCase("setwarp") || cmd.getName().equalsIgnoreCase("addwarp")) {
                if (checkPerm(player, "Warp.setwarp")) {
                    if (args.length == 1) {
                        // A name whose file would resolve outside Warps, such as "../config", is
                        // refused before any file is touched.
                        if (!isInWarpFolder(args[0])) {
                            return false;
                        }
                        File file = new File(dataFolder, "/Warps/" + args[0] + ".yml");
                        this.reloadConfig(args[0]);
                        // The warp is created only when no file exists for the name, so this
                        // command never overwrites an existing warp.
                        if (!file.exists()) {
                            Location loc = player.getLocation();
                            // The player's current position, view direction and world become the
                            // new warp.
                            Warp warp = new Warp(loc.getX(), loc.getY(), loc.getZ(), loc.getPitch(), loc.getYaw(),
                                    loc.getWorld(), args[0]);
                            this.initWarp(warp);
                            player.sendMessage(manager.getMessage(MessageType.SETWARP));

                            return true;
                        } else {

                            player.sendMessage(manager.getMessage(MessageType.WARP_EXIST));
                            return true;

                        }

                    } else {

                        return false;

                    }

                }

            }

            if (cmd.getName().equalsIgnoreCase("warp")) {
                if (checkPerm(player, "Warp.warp")) {
                    if (args.length == 1) {
                        if (!isInWarpFolder(args[0])) {
                            player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                            return true;
                        }
                        File file = new File(dataFolder, "/Warps/" + args[0] + ".yml");
                        this.reloadConfig(args[0]);
                        if (file.exists()) {
                            Warp warp = this.getWarp(args[0], player);
                            // A warp whose stored world is not loaded on this server gets a
                            // message instead of a teleport.
                            if (warp.getWorld() == null) {
                                player.sendMessage(manager.getMessage(MessageType.NO_WORLD_EXIST));
                                return true;
                            }
                            player.teleport(warp.getLocation());
                            player.sendMessage(manager.getMessage(MessageType.WARP));
                            return true;

                        } else {

                            // A file with the warp's name in the data folder root, rather than in
                            // Warps, is treated as an old-layout warp. Players allowed to set
                            // warps, or ops, are told to move it, except when the name is config.
                            // Everyone else gets the normal not-found reply.
                            if (new File(dataFolder, "/" + args[0] + ".yml").exists()) {

                                if (player.hasPermission("Warp.setwarp") || player.isOp()) {

                                    if (!args[0].equalsIgnoreCase("config")) {

                                        player.sendMessage(ChatColor.DARK_AQUA
                                                + "There are old warps, which are not in the right folder. Please put these warp in the new 'Warps' folder");
                                        return true;

                                    }

                                }

                            }
                            player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                            return true;
                        }

                    } else {

                        return false;
                    }

                }

            }

            if (cmd.getName().equalsIgnoreCase("delwarp") || cmd.getName().equalsIgnoreCase("removewarp")) {
                if (checkPerm(player, "Warp.delwarp")) {
                    if (args.length == 1) {
                        if (!isInWarpFolder(args[0])) {
                            player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                            return true;
                        }
                        File file = new File(dataFolder, "/Warps/" + args[0] + ".yml");
                        this.reloadConfig(args[0]);
                        if (file.exists()) {
                            file.delete();
                            player.sendMessage(manager.getMessage(MessageType.DELWARP));
                            return true;

                        } else {

                            player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                            return true;
                        }

                    } else {

                        return false;

                    }

                }

            }
            if (cmd.getName().equalsIgnoreCase("warplist")) {

                if (checkPerm(player, "Warp.list")) {
                    if (args.length == 0) {
                        String msg = "";
                        // Each listed file is opened and its stored "Name" entry is shown, not the
                        // file name, so the list reflects the name written at creation or rename.
                        // Entries without a .yml ending are skipped.
                        File file = new File(dataFolder, "/Warps/");
                        File[] listFiles = file.listFiles();
                        int count = file.listFiles().length;

                        for (int i = 0; i < count; i++) {
                            File listedFile = listFiles[i];
                            if (listedFile.getName().endsWith(".yml")) {
                                String filename = listedFile.getName();
                                String warpname = this.getWarpName(filename);

                                // The separator goes before every name but the first.
                                if (msg.isEmpty()) {
                                    msg += warpname;
                                } else {
                                    msg += (", " + warpname);
                                }

                            } else {

                                continue;
                            }

                        }
                        player.sendMessage(manager.getMessage(MessageType.WARPLIST_HEADLINE));
                        player.sendMessage(manager.getMessage(MessageType.WARPLIST_COLOR) + msg);
                        return true;

                    } else {

                        return false;

                    }

                }

            }

            if (cmd.getName().equalsIgnoreCase("update")) {
                if (checkPerm(player, "Warp.update")) {

                    // Two arguments means "direction <warp>", and three means "name <old> <new>"
                    // or "world <warp> <world>". Two arguments with another first word reach the
                    // final false.
                    if (args.length == 2) {

                        if (args[0].equalsIgnoreCase("direction")) {

                            if (!isInWarpFolder(args[1])) {
                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;
                            }

                            File file = new File(dataFolder, "/Warps/" + args[1] + ".yml");

                            if (!file.exists()) {

                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;

                            } else {

                                // Pitch is written after reopening the warp file. Yaw passes false
                                // so it reuses the conf just opened; with the flags swapped, pitch
                                // would go into whichever file conf held before.
                                this.updatePitch(args[1], player, true);
                                this.updateYaw(args[1], player, false);
                                player.sendMessage(manager.getMessage(MessageType.UPDATE_DIRECTION));
                                return true;

                            }

                        }

                    } else if (args.length == 3) {

                        if (args[0].equalsIgnoreCase("name")) {

                            if (!isInWarpFolder(args[1])) {
                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;
                            }

                            // The new name must pass the same folder rule. A bad new name returns
                            // false, which shows the usage text.
                            if (!isInWarpFolder(args[2])) {
                                return false;
                            }

                            File file = new File(dataFolder, "/Warps/" + args[1] + ".yml");
                            File newFile = new File(dataFolder, "/Warps/" + args[2] + ".yml");

                            if (!file.exists()) {

                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;

                            } else if (newFile.exists() && !newFile.equals(file)) {

                                // Another warp already holds the new name, and its file would be
                                // overwritten.
                                player.sendMessage(manager.getMessage(MessageType.WARP_EXIST));
                                return true;

                            } else {

                                // For example, "update name a a" gets here because newFile equals
                                // file, and updateName then rewrites a.yml in place.
                                this.updateName(args[1], args[2], player, file);
                                player.sendMessage(manager.getMessage(MessageType.UPDATE_NAME));
                                return true;

                            }

                        }

                        if (args[0].equalsIgnoreCase("world")) {

                            if (!isInWarpFolder(args[1])) {
                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;
                            }

                            File file = new File(dataFolder, "/Warps/" + args[1] + ".yml");

                            if (!file.exists()) {

                                player.sendMessage(manager.getMessage(MessageType.NO_EXIST));
                                return true;

                            } else {

                                World world;

                                try {

                                    // getWorld returns null for an unknown name, and the check
                                    // below handles that.
                                    world = getServer().getWorld(args[2]);

                                } catch (NullPointerException npe) {

                                    player.sendMessage(manager.getMessage(MessageType.NO_WORLD_EXIST));
                                    return true;

                                }

                                if (world == null) {

                                    player.sendMessage(manager.getMessage(MessageType.NO_WORLD_EXIST));
                                    return true;

                                }

                                // Clearing both fields makes reloadConfig open this warp's file
                                // rather than the last one used.
                                conf = null;
                                configFile = null;

                                this.reloadConfig("/Warps/" + args[1] + ".yml");

                                // Only the world name changes. Coordinates and direction stay as
                                // stored.
                                conf.set("World", world.getName());

                                this.saveConfig();

                                player.sendMessage(manager.getMessage(MessageType.UPDATE_WORLD));

                                return true;

                            }
                        }

                    } else if (args.length == 0 || args.length != 2 || args.length != 3) {
                        // Any argument count other than two or three prints the list of update
                        // subcommands.
                        player.sendMessage(manager.getMessage(MessageType.UPDATE_LIST_HEADLINE));
                        player.sendMessage(manager.getMessage(MessageType.UPDATE_LIST_CMD1));
                        player.sendMessage(manager.getMessage(MessageType.UPDATE_LIST_CMD2));
                        player.sendMessage(manager.getMessage(MessageType.UPDATE_LIST_CMD3));

                        return true;

                    }

                }

            }
        }

        return false;

    }

    // check permission
    private boolean checkPerm(Player player, String perm) {
        // On denial the player gets the permission message, and the caller's branch ends without a
        // reply of its own.
        if (player.hasPermission(perm)) {
            return true;
        } else {
            player.sendMessage(manager.getMessage(MessageType.NO_PERMISSION));
            return false;
        }

    }

    // check that the warp file stays inside the Warps folder
    private boolean isInWarpFolder(String name) {
        try {
            // Canonical paths resolve ".." and links, so the check compares real locations. The
            // separator appended to base stops a sibling folder whose name merely begins with
            // "Warps" from matching. For example, "../Language/Language_EN" resolves into
            // Language, not Warps, and gives false. A failure while resolving also counts as
            // outside.
            String base = new File(dataFolder, "/Warps/").getCanonicalPath() + File.separator;
            String path = new File(dataFolder, "/Warps/" + name + ".yml").getCanonicalPath();
            return path.startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    // Get WarpName
    private String getWarpName(String filename) {

        // Opens the listed file as the current conf and returns its "Name" entry, or null if the
        // file has none.
        this.conf = null;
        this.configFile = null;
        this.reloadConfig("/Warps/" + filename);
        return conf.getString("Name");

    }

    // getWarp
    private Warp getWarp(String name, Player player) {

        // Missing x, y or z keys read as 0.0, the FileConfiguration default.
        this.conf = null;
        this.configFile = null;
        reloadConfig("/Warps/" + name + ".yml");
        double x = conf.getDouble("x");
        double y = conf.getDouble("y");
        double z = conf.getDouble("z");

        // A warp stored without any direction gets the calling player's current pitch and yaw
        // written back once, so later uses see a fixed direction. If only one of the two exists,
        // nothing is added and the missing one reads as 0.
        if (!conf.contains("Pitch") && !conf.contains("Yaw")) {

            conf.set("Pitch", player.getLocation().getPitch());
            conf.set("Yaw", player.getLocation().getYaw());
            saveConfig();

        }

        // YAML keeps these as doubles, while Warp and Location take floats.
        float pitch = (float) conf.getDouble("Pitch");
        float yaw = (float) conf.getDouble("Yaw");

        String worldname = conf.getString("World");
        // getWorld returns null for an unknown or unloaded world; /warp then refuses, and a rename
        // keeps the name from the warp's file.
        World world = getServer().getWorld(worldname);

        return new Warp(x, y, z, pitch, yaw, world, name);
    }

    // Erzeuge Warp
    private void initWarp(Warp warp) {

        // Writes every field of the warp to Warps/<name>.yml and saves, creating the file. The
        // world must be non-null here; setwarp takes it from the player's location.
        this.conf = null;
        this.configFile = null;
        reloadConfig("/Warps/" + warp.getName() + ".yml");
        conf.set("Name", warp.getName());
        conf.set("x", warp.getX());
        conf.set("y", warp.getY());
        conf.set("z", warp.getZ());
        conf.set("Pitch", warp.getPitch());
        conf.set("Yaw", warp.getYaw());

        conf.set("World", warp.getWorld().getName());
        saveConfig();

    }

    /**
     * Writes the warp under its current name and deletes the given file, which for a rename is the
     * old name's file. When the world isn't loaded, its name is taken from the old file's "World"
     * entry, so that read must happen before file.delete(). Saving after the delete keeps a
     * same-name rename intact: the file is removed and then rewritten from conf.
     */
    private void initWarp(Warp warp, File file) {
        this.conf = null;
        this.configFile = null;
        reloadConfig("/Warps/" + warp.getName() + ".yml");
        conf.set("Name", warp.getName());
        conf.set("x", warp.getX());
        conf.set("y", warp.getY());
        conf.set("z", warp.getZ());
        conf.set("Pitch", warp.getPitch());
        conf.set("Yaw", warp.getYaw());
        conf.set("World", warp.getWorld() != null ? warp.getWorld().getName()
                : YamlConfiguration.loadConfiguration(file).getString("World"));
        file.delete();

        saveConfig();

    }

    // updateName vom Warp festlegen
    private void updateName(String oldname, String newname, Player player, File file) {

        // getWarp reads the old file. The name change then moves the data to the new file in
        // initWarp.
        Warp warp = this.getWarp(oldname, player);
        warp.setName(newname);
        this.initWarp(warp, file);

    }

    /**
     * With update false, the caller must already have opened this warp in conf, because the value
     * is saved to whatever configFile points at.
     */
    private void updatePitch(String name, Player player, boolean update) {

        if (update) {
            this.conf = null;
            this.configFile = null;
            this.reloadConfig("/Warps/" + name + ".yml");

        }

        conf.set("Pitch", player.getLocation().getPitch());
        saveConfig();

    }

    private void updateYaw(String name, Player player, boolean update) {

        if (update) {
            this.conf = null;
            this.configFile = null;
            this.reloadConfig("/Warps/" + name + ".yml");

        }

        conf.set("Yaw", player.getLocation().getYaw());
        saveConfig();

    }

    /**
     * Opens the YAML at the given path under the data folder, but only while configFile is null;
     * otherwise it re-reads the file already chosen. A resource with the same path in the plugin
     * jar, if present, supplies defaults for keys the file lacks.
     */
    public void reloadConfig(String file) {
        if (configFile == null) {
            configFile = new File(getDataFolder(), file);

        }

        conf = YamlConfiguration.loadConfiguration(configFile);

        // Frage Datei (default) einmal in JAR nach
        InputStream defConfigStream = getResource(file);
        if (defConfigStream != null) {
            // YamlConfiguration dient als Defaults, falls
            // die config.yml von Nutzer nicht alle Einstellungen enthält
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            conf.setDefaults(defConfig);
        }
    }

    public FileConfiguration getconfig() {
        if (conf == null) {
            this.reloadConfig();
        }
        return conf;
    }

    /**
     * Writes conf to configFile. It does nothing when either is unset, and it logs rather than
     * throws on a write failure.
     */
    public void saveConfig() {
        if (conf == null || configFile == null) {
            return;
        }
        try {
            // write to yml
            conf.save(configFile);
        } catch (IOException ex) {
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE,
                    "Configuration can't be write to " + configFile, ex);
        }
    }

    /**
     * Rewrites config.yml with the single line "Languagefile: Language_EN.yml" and keeps that
     * Config as the current one, so later lookups see the default language.
     */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "/config.yml");
        this.config = new Config(2);
        this.config.set("Languagefile: ", "Language_EN.yml");
        this.config.save(logger, file);

    }



    private void checkFolder() {

        // Created with mkdir, which makes only one level, so each folder here relies on its parent
        // already existing.
        File pluginFolder = new File("plugins/CreativeWarp/");

        if (!pluginFolder.exists()) {

            pluginFolder.mkdir();

        }

        File folder = new File(getDataFolder(), "/Language/");

        if (!folder.exists()) {

            folder.mkdir();

        }

        File warpFolder = new File(getDataFolder(), "/Warps/");

        if (!warpFolder.exists()) {

            warpFolder.mkdir();
        }

    }

    private void loadConfig() {

        File file = new File(getDataFolder(), "/config.yml");

        // A missing config.yml is written with the default language. Otherwise its lines are read
        // into a Config with three slots.
        if (!file.exists()) {

            this.saveDefaultConfig();
            logger.info("[CreativeWarp] Config was created");

        } else {

            this.config = new Config(2);
            if (config.load(logger, file)) {

                logger.info("[CreativeWarp] Config was loaded");
            }

        }

    }

    private void checkLanguageFiles() {

        String languageFile = config.getString("Languagefile: ");

        // A config without the entry is rewritten with the default, and English is used for this
        // start.
        if (languageFile == null) {

            this.saveDefaultConfig();
            languageFile = "Language_EN.yml";
        }

        // Methoden welches die Languagefiles in den Ordner schreibt
        /**
         * Englisches File wird geschrieben
         */
        if (!new File(getDataFolder(), "/Language/Language_EN.yml").exists()) {

            // Written only when absent, so a server's edits survive restarts. Twenty-one slots
            // leave room for the sixteen entries.
            Config enConf = new Config(20);

            enConf.set("Setwarp_Message: ", "&7Warp was created");
            enConf.set("Warp_Exist_Message: ", "&3Warp does already exist");
            enConf.set("Warp_Message: ", "&7Warping was succesfully");
            enConf.set("Delwarp_Message: ", "&7Warp was removed");
            enConf.set("Warplist_Headline_Message: ", "&7-------&5WarpList&7-------");
            enConf.set("Warplist_Message_Color: ", "&5");
            enConf.set("Update_Direction_Message: ", "&7Warp has been updated");
            enConf.set("Update_Name_Message: ", "&7The name of the warp has been updated");
            enConf.set("Update_World_Message: ", "&7The world of the warp has been changed");
            enConf.set("UpdateList_Headline_Message: ", "&8------UpdateList------");

            enConf.set(
                    "UpdateList_Cmd1_Message: ",
                    "&5/update direction <warpname> - It sets the direction from the player to the direction of the warp.");
            enConf.set("UpdateList_Cmd2_Message: ", "&5/update name <old warpname> <new warpname> - It changes the warpname.");
            enConf.set("UpdateList_Cmd3_Message: ", "&5/update world <warpname> <new world> - It set a new world to the Warp.");
            enConf.set("No_Permission_Message: ", "&3You do not have the permission to perform this command!");
            enConf.set("No_Exist_Message: ", "&3Warp does not exist");
            enConf.set("No_World_Exist_Message: ", "&3World does not exist");

            enConf.save(logger, new File(getDataFolder(), "/Language/Language_EN.yml"));

        }
        /**
         * Deutsches File wird geschrieben
         */
        if (!new File(getDataFolder(), "/Language/Language_DE.yml").exists()) {
            Config deConf = new Config(20);

            deConf.set("Setwarp_Message: ", "&7Warp wurde erstellt.");
            deConf.set("Warp_Exist_Message: ", "&3Der Warp existiert schon.");
            deConf.set("Warp_Message: ", "&7Erfolgreich teleportiert.");
            deConf.set("Delwarp_Message: ", "&7Der Warp wurde gel\u00f6scht.");
            deConf.set("Warplist_Headline_Message: ", "&7-------&5WarpListe&7-------");
            deConf.set("Warplist_Message_Color: ", "&5");
            deConf.set("Update_Direction_Message: ", "&7Der warp wurde geupdatet.");
            deConf.set("Update_Name_Message: ", "&7Der Name wurde ge\u00e4ndert.");
            deConf.set("Update_World_Message: ", "&7Der Warp liegt nun in einer anderen Welt");
            deConf.set("UpdateList_Headline_Message: ", "&8------UpdateListe------");

            deConf.set("UpdateList_Cmd1_Message: ",
                    "&5/update direction <warpname> - Die Richtung vom Spieler wird auf den Warp \u00fcbernommen.");
            deConf.set("UpdateList_Cmd2_Message: ",
                    "&5/update name <old warpname> <new warpname> -  Der Warpname wird ge\u00e4ndert.");
            deConf.set("UpdateList_Cmd3_Message: ", "&5/update world <warpname> <new world> - Der Warp wird in eine andere Welt versetzt.");
            deConf.set("No_Permission_Message: ", "&3Du hast keine Berechtigung f\u00fcr dieses Kommando!");
            deConf.set("No_Exist_Message: ", "&3Der Warp existiert nicht");
            deConf.set("No_World_Exist_Message: ", "&3Diese Welt gibt es nicht");

            deConf.save(logger, new File(getDataFolder(), "/Language/Language_DE.yml"));
        }

        // Prüft ob das File in der config existiert und assigned es
        File checkFile = new File(getDataFolder(), "/Language/" + languageFile);
        // A configured file that doesn't exist falls back to the English file.
        if (!checkFile.exists()) {

            checkFile = new File(getDataFolder(), "/Language/Language_EN.yml");
        }

        // Sixteen slots, one per message key written above.
        Config c = new Config(15);

        c.load(logger, checkFile);

        // Erstmal ein Array welches die Übersezung der einzelnen
        // variablen enthält

        String[] text = c.getLines();

        manager = new MessageManager(text, c, logger);

    }

    private void updateFolder() {

        // Moves each .yml file in the data folder root whose name doesn't begin with "config" into
        // Warps. The lines are copied through a 21-slot Config, written under the same name, and
        // the original is deleted.
        File file = getDataFolder();

        if (file.exists()) {

            for (File f : this.getDataFolder().listFiles()) {

                if (!f.getName().startsWith("config")) {

                    if (f.getName().endsWith(".yml")) {

                        Config fileData = new Config(20);
                        fileData.load(logger, f);
                        fileData.save(logger, new File(dataFolder, "/Warps/" + f.getName()));

                        f.delete();

                    }

                } else {

                    continue;
                }

            }

        } else {

            return;
        }

    }

    /**
     * Null until onEnable has run.
     */
    public static File getFolder() {

        return dataFolder;
    }

}
