/*
 * Keeps a small text config as a fixed array of "key: value" lines, where each key carries its own
 * ": " suffix and lookups match by line prefix. load fills the array from a file in order, and set
 * replaces or adds a line. getString and getInt read the rest of the first matching line, and save
 * writes the non-empty lines back. The array size is fixed when the object is built, so the
 * capacity passed in limits how many lines one instance can hold.
 */
package me.galdaza.main;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;
import java.util.logging.Logger;

public class Config {


    /**
     * One slot per line. Unused slots stay null, and every reader skips them.
     */
    private String[] lines;
    /**
     * The whole loaded file with a newline after each line, assigned only by a successful load.
     */
    private StringBuilder text;


    public Config(int length) {

        // Adds one slot beyond the requested length, so Config(2) holds three lines.
        this.lines = new String[length+1];

    }

    /**
     * Returns the text after the prefix on the first line that begins with it. For example,
     * "Languagefile: " on the line "Languagefile: Language_EN.yml" gives "Language_EN.yml".
     * Returns null when no line matches.
     */
    public String getString(String start) {

       for ( String line : lines) {

            if (line != null && line.startsWith(start)) {

                return line.substring(start.length(), line.length());
            }

        }

       return null;
    }

    /**
     * Parses the text after the first matching prefix. A line that fails to parse is reported and
     * the search continues with later lines; 0 comes back when no line matches or none parses.
     */
    public int getInt(String path) {

        for ( String line : lines ) {
            if(line != null && line.startsWith(path)) {

                String number = line.substring(path.length(),line.length());

                try{

                    return Integer.parseInt(number);

                }
                catch (NumberFormatException e){
                    System.out.println("CreativeWarp has an error by loading the config");
                }



            }
        }

        return 0;

    }

    /**
     * Overwrites the first line that starts with the path, or fills the first null slot reached
     * before any match. Load and set both fill slots from index 0 upward, so a null slot means no
     * later line exists and stopping there cannot miss a match. When every slot holds another key,
     * nothing is stored.
     */
    public void set(String path, String info) {

        for ( int i=0; i < lines.length; i++){

           if (lines[i]==null) {

               lines[i] = path+info;

               break;
           }

           if (lines[i].startsWith(path)) {

              lines[i] = path+info;

              break;
           }

        }

    }

    /**
     * Copies each file line into the slots from index 0 and returns true. Slots past the file's
     * length keep whatever they held before. If the file is missing, it logs, returns false, and
     * leaves lines and text unchanged.
     */
    public boolean load(Logger logger, File file) {

        Scanner scanner = null;

        StringBuilder text = new StringBuilder();

        try {

            scanner = new Scanner(file);

            int n = 0;

            while (scanner.hasNextLine()) {

                String line = scanner.nextLine();

                lines[n] = line;

                text.append(line);
                text.append("\n");


                n++;
            }

            scanner.close();

            this.text = text;

            return true;


        } catch (FileNotFoundException e) {

            logger.info("CreativeWarp has an error by loading the config, " + file.getPath());
            return false;

        }


    }

    /**
     * Replaces the file with each non-empty line followed by "\n". Write errors are logged rather
     * than thrown.
     */
    public void save(Logger logger, File file) {

        FileWriter writer = null;


        try {

            writer = new FileWriter(file);


            for ( String line : lines ) {

                // Null slots and empty lines are skipped so that unused capacity writes nothing.
                if ( line != null && !line.isEmpty() ) {

                    writer.write(line);
                    writer.write("\n");
                }

            }
        } catch (IOException e) {

            logger.info("CreativeWarp has an error by saving the config, " + file.getPath());

        }
         finally {
            try {
                writer.close();
            } catch (NullPointerException npe) {
                return;
            } catch (IOException ioe) {
                logger.info("CreativeWarp has an error by saving the config, " + file.getPath());
            }
           
        }

    }

    public StringBuilder getText() {

            return this.text;
    }

    public String[] getLines() {

        return this.lines;

    }
    
}
