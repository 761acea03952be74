/*
 * Drives the compiled plug-in end to end: each test feeds typed lines through run to
 * StandInServer, then checks the printed lines and the YAML files under plugins/CreativeWarp. The
 * plugins folder is wiped before each test. So a test that edits files first calls run() with no
 * input to let the plug-in create its folders, then edits them, then runs again.
 */
package me.galdaza.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/**
 * Each test starts the stand-in server, in the working folder target/test-server, on the compiled
 * plug-in and types lines into it; the output starts with two lines of the plug-in's log.
 */
class MainTest {

    /**
     * Granted to the player by the varargs run.
     */
    private static final Set<String> ALL = Set.of("Warp.setwarp", "Warp.warp", "Warp.delwarp", "Warp.list",
            "Warp.update");
    /**
     * This is plugins/ plus the plug-in's name, as the server makes the data folder, relative to
     * the working folder.
     */
    private static final File FOLDER = new File("plugins/CreativeWarp");

    @BeforeEach
    void removePlugins() throws IOException {
        if (new File("plugins").exists()) {
            try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
                // Files.walk lists a folder before its contents; reversed,
                // plugins/CreativeWarp/Warps/a.yml comes ahead of plugins/CreativeWarp/Warps, so
                // each folder is already empty when it is deleted.
                paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    private static List<String> run(Set<String> permissions, BufferedReader in) throws Exception {
        // All output reaches this one stream in order; using UTF-8 both ways keeps the § colour
        // signs intact.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // From target/test-server this is target/classes, the compiled plug-in with its
        // plugin.yml.
        new StandInServer(new PrintStream(bytes, true, UTF_8)).run(new File("../classes"), permissions, in);
        return bytes.toString(UTF_8).lines().toList();
    }

    private static List<String> run(String... lines) throws Exception {
        // When the joined lines run out the server disables the plug-in, so the output ends with
        // what onDisable prints.
        return run(ALL, new BufferedReader(new StringReader(String.join("\n", lines))));
    }

    private static void write(String path, String text) throws IOException {
        Files.writeString(new File(FOLDER, path).toPath(), text);
    }

    private static String read(String path) throws IOException {
        return Files.readString(new File(FOLDER, path).toPath());
    }

    @Test
    void enableCreatesTheFilesThenLoadsTheConfigAndMovesLooseWarps() throws Exception {
        assertEquals(List.of("[INFO] [CreativeWarp] Config was created", "[INFO] [CreativeWarp] was enabled!",
                "[INFO] [CreativeWarp] was disabled!"), run());
        assertEquals("Languagefile: Language_EN.yml\n", read("config.yml"));
        assertTrue(new File(FOLDER, "Language/Language_EN.yml").isFile());
        assertTrue(new File(FOLDER, "Language/Language_DE.yml").isFile());

        write("old.yml", "Name: old\n");
        // config.yml now exists, so loading is reported, and enabling moves old.yml from the data
        // folder's root into Warps unchanged.
        assertEquals("[INFO] [CreativeWarp] Config was loaded", run().get(0));
        assertFalse(new File(FOLDER, "old.yml").exists());
        assertEquals("Name: old\n", read("Warps/old.yml"));
    }

    @Test
    void setwarpSavesWhereThePlayerStands() throws Exception {
        List<String> out = run("move world_nether 1 2 3 90 10", "/setwarp home", "/addwarp home", "/setwarp",
                "/setwarp a b", "/setwarp ../x");
        // Index 2 answers /setwarp home, as the move prints nothing; no name, two names or ../x
        // each get the usage line, so onCommand returned false for them.
        assertEquals(List.of("§7Warp was created", "§3Warp does already exist", "/setwarp <warpname>",
                "/setwarp <warpname>", "/setwarp <warpname>"), out.subList(2, 7));
        // The move gives yaw 90 then pitch 10, which are stored as Pitch: 10.0 and Yaw: 90.0.
        assertEquals("Name: home\nx: 1.0\ny: 2.0\nz: 3.0\nPitch: 10.0\nYaw: 90.0\nWorld: world_nether\n",
                read("Warps/home.yml"));
        assertFalse(new File(FOLDER, "x.yml").exists());
    }

    @Test
    void warpTeleportsToTheSavedPlaceAndFacing() throws Exception {
        List<String> out = run("move world_nether 1 2 3 90 10", "/setwarp home", "move world 0 0 0 0 0",
                "/warp home", "/warp nowhere");
        // The teleport line comes before the success message.
        assertEquals(List.of("Player now stands in world_nether at 1.0 2.0 3.0, yaw 90.0, pitch 10.0",
                "§7Warping was succesfully", "§3Warp does not exist"), out.subList(3, 6));
    }

    @Test
    void warpWithoutDirectionTakesThePlayersAndOldWarpsAreNoticed() throws Exception {
        run();
        write("Warps/old.yml", "Name: old\nx: 1.0\ny: 2.0\nz: 3.0\nWorld: world\n");
        run("move world 0 0 0 45 20", "/warp old");
        // Warping to a file without Pitch and Yaw added the player's facing at that moment, yaw 45
        // and pitch 20.
        assertTrue(read("Warps/old.yml").endsWith("Pitch: 20.0\nYaw: 45.0\n"));

        // Enabling moves loose files before any input is read, so loose.yml is written on the
        // first readLine to be still loose when /warp runs.
        BufferedReader in = new BufferedReader(new StringReader("/warp loose")) {
            @Override
            public String readLine() throws IOException {
                write("loose.yml", "Name: loose\n");
                return super.readLine();
            }
        };
        assertEquals("§3There are old warps, which are not in the right folder. Please put these warp in the new"
                + " 'Warps' folder", run(ALL, in).get(2));
    }

    @Test
    void delwarpRemovesTheFile() throws Exception {
        List<String> out = run("/setwarp home", "/delwarp home", "/removewarp home");
        assertEquals(List.of("§7Warp was removed", "§3Warp does not exist"), out.subList(3, 5));
        assertFalse(new File(FOLDER, "Warps/home.yml").exists());
    }

    @Test
    void warplistNamesEveryWarp() throws Exception {
        List<String> out = run("/setwarp a", "/setwarp b", "/warplist");
        assertEquals("§7-------§5WarpList§7-------", out.get(4));
        // The two names may come in either order.
        assertTrue(Set.of("§5a, b", "§5b, a").contains(out.get(5)));
    }

    @Test
    void updateDirectionTakesThePlayersFacing() throws Exception {
        List<String> out = run("/setwarp home", "move world 0 64 0 45 20", "/update direction home",
                "/update direction nowhere", "/warp home");
        // The move keeps the warp's place, 0 64 0 in world, and changes only the facing, so the
        // last teleport shows that place with yaw 45 and pitch 20.
        assertEquals(List.of("§7Warp has been updated", "§3Warp does not exist",
                "Player now stands in world at 0.0 64.0 0.0, yaw 45.0, pitch 20.0"), out.subList(3, 6));
    }

    @Test
    void updateNameMovesTheWarpToTheNewFileButNotOntoAnother() throws Exception {
        List<String> out = run("/setwarp home", "move world_nether 1 2 3 90 10", "/setwarp base",
                "/update name home base", "/update name home start");
        // Renaming onto base is refused, leaving base.yml in world_nether; renaming to start moves
        // the file and rewrites its Name.
        assertEquals(List.of("§3Warp does already exist", "§7The name of the warp has been updated"),
                out.subList(4, 6));
        assertTrue(read("Warps/base.yml").endsWith("World: world_nether\n"));
        assertFalse(new File(FOLDER, "Warps/home.yml").exists());
        assertTrue(read("Warps/start.yml").startsWith("Name: start\n"));
    }

    @Test
    void warpInAWorldTheServerLacksIsRefusedButCanBeRenamed() throws Exception {
        run();
        write("Warps/lost.yml", "Name: lost\nWorld: mars\n");
        assertEquals(List.of("§3World does not exist", "§7The name of the warp has been updated"),
                run("/warp lost", "/update name lost found").subList(2, 4));
        assertTrue(read("Warps/found.yml").endsWith("World: mars\n"));
    }

    @Test
    void updateWorldTakesOnlyAWorldOfTheServer() throws Exception {
        List<String> out = run("/setwarp home", "/update world home world_the_end", "/update world home mars");
        assertEquals(List.of("§7The world of the warp has been changed", "§3World does not exist"),
                out.subList(3, 5));
        assertTrue(read("Warps/home.yml").endsWith("World: world_the_end\n"));
    }

    @Test
    void updateWithoutArgumentsShowsItsHelp() throws Exception {
        assertEquals(List.of("§8------UpdateList------",
                "§5/update direction <warpname> - It sets the direction from the player to the direction of the warp.",
                "§5/update name <old warpname> <new warpname> - It changes the warpname.",
                "§5/update world <warpname> <new world> - It set a new world to the Warp."), run("/update").subList(2, 6));
    }

    @Test
    void commandWithoutPermissionIsRefused() throws Exception {
        List<String> out = run(Set.of(), new BufferedReader(new StringReader("/setwarp home")));
        assertEquals("§3You do not have the permission to perform this command!", out.get(2));
        assertFalse(new File(FOLDER, "Warps/home.yml").exists());
    }

    @Test
    void consoleGetsTheUsageLine() throws Exception {
        // Without a slash the line goes to the console; the usage line shows onCommand returned
        // false, though the console holds every permission.
        assertEquals("/setwarp <warpname>", run("setwarp home").get(2));
    }

    @Test
    void languageFileIsTheOneConfigNamesOrEnglish() throws Exception {
        run();
        write("config.yml", "Languagefile: Language_DE.yml\n");
        // Each run reads config.yml again on enable, so an edit between runs takes effect.
        assertEquals("§7Warp wurde erstellt.", run("/setwarp a").get(2));
        write("config.yml", "Languagefile: Language_FR.yml\n");
        assertEquals("§7Warp was created", run("/setwarp b").get(2));
        write("config.yml", "Language: DE\n");
        assertEquals("§7Warp was created", run("/setwarp c").get(2));
        // A config without Languagefile falls back to English and is rewritten to name it.
        assertEquals("Languagefile: Language_EN.yml\n", read("config.yml"));
    }

    @Test
    void messageMissingFromTheLanguageFileIsReadFromEnglish() throws Exception {
        run();
        write("Language/Language_XX.yml", "Warp_Message: &7x\n");
        write("config.yml", "Languagefile: Language_XX.yml\n");
        // A key missing from the chosen file comes from English with its & code untranslated,
        // unlike when English is the chosen file.
        assertEquals("&7Warp was created", run("/setwarp home").get(2));
    }
}
