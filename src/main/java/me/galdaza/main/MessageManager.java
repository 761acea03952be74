/*
 * Turns the loaded language file's lines into ready-to-send chat strings, with '&' colour codes
 * translated, stored one slot per message. The constructor scans the lines, recognises each
 * message key by its prefix, and stores the translated value at that key's fixed slot. getMessage
 * reads the slot chosen by the type's id and falls back to the English language file when that
 * slot is empty.
 */
package me.galdaza.main;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.ChatColor;

public class MessageManager {

    /**
     * Slot i holds the message that getMessage returns for id i. A slot stays null when the file
     * lacked that key.
     */
    private String[] text;
    private Logger logger;

    public MessageManager(String[] text, Config c, Logger logger) {

        this.logger = logger;

        // The result takes the input's length, so it needs at least 16 slots for indexes 0 to 15.
        // Main passes the lines of a Config(15), which has 16.
        String[] newtext = new String[text.length];

        for (int i = 0; i < text.length; i++) {

            if (text[i] != null) {

                if (text[i].startsWith("Setwarp_Message: ")) {

                    // The value comes from c.getString, which returns the first line with this
                    // prefix, so a key repeated in the file keeps its first value.
                    newtext[0] = ChatColor.translateAlternateColorCodes('&', c.getString("Setwarp_Message: "));

                } else if (text[i].startsWith("Warp_Exist_Message: ")) {

                    newtext[1] = ChatColor.translateAlternateColorCodes('&', c.getString("Warp_Exist_Message: "));

                } else if (text[i].startsWith("Warp_Message: ")) {

                    newtext[2] = ChatColor.translateAlternateColorCodes('&', c.getString("Warp_Message: "));

                } else if (text[i].startsWith("Delwarp_Message: ")) {

                    newtext[3] = ChatColor.translateAlternateColorCodes('&', c.getString("Delwarp_Message: "));

                } else if (text[i].startsWith("Warplist_Headline_Message: ")) {

                    newtext[4] = ChatColor.translateAlternateColorCodes('&', c.getString("Warplist_Headline_Message: "));

                } else if (text[i].startsWith("Warplist_Message_Color: ")) {

                    newtext[5] = ChatColor.translateAlternateColorCodes('&', c.getString("Warplist_Message_Color: "));

                } else if (text[i].startsWith("Update_Direction_Message: ")) {

                    newtext[6] = ChatColor.translateAlternateColorCodes('&', c.getString("Update_Direction_Message: "));

                } else if (text[i].startsWith("Update_Name_Message: ")) {

                    newtext[7] = ChatColor.translateAlternateColorCodes('&', c.getString("Update_Name_Message: "));

                } else if (text[i].startsWith("Update_World_Message: ")) {

                    newtext[8] = ChatColor.translateAlternateColorCodes('&', c.getString("Update_World_Message: "));

                } else if (text[i].startsWith("UpdateList_Headline_Message: ")) {

                    newtext[9] = ChatColor.translateAlternateColorCodes('&', c.getString("UpdateList_Headline_Message: "));

                } else if (text[i].startsWith("UpdateList_Cmd1_Message: ")) {

                    newtext[10] = ChatColor.translateAlternateColorCodes('&', c.getString("UpdateList_Cmd1_Message: "));

                } else if (text[i].startsWith("UpdateList_Cmd2_Message: ")) {

                    newtext[11] = ChatColor.translateAlternateColorCodes('&', c.getString("UpdateList_Cmd2_Message: "));

                } else if (text[i].startsWith("UpdateList_Cmd3_Message: ")) {

                    newtext[12] = ChatColor.translateAlternateColorCodes('&', c.getString("UpdateList_Cmd3_Message: "));

                } else if (text[i].startsWith("No_Permission_Message: ")) {

                    newtext[13] = ChatColor.translateAlternateColorCodes('&', c.getString("No_Permission_Message: "));

                } else if (text[i].startsWith("No_Exist_Message: ")) {

                    newtext[14] = ChatColor.translateAlternateColorCodes('&', c.getString("No_Exist_Message: "));

                } else if (text[i].startsWith("No_World_Exist_Message: ")) {

                    newtext[15] = ChatColor.translateAlternateColorCodes('&', c.getString("No_World_Exist_Message: "));

                }

            }

        }

        this.text = newtext;

    }



    public String getMessage(MessageType type) {

        // A type whose id is beyond the array's length would fail here before the fallback is
        // reached.
        String message = text[type.getId()];

        if (message != null){
            return message;
        }

        else{

            // The fallback reads Language_EN.yml again on each call and returns the value as
            // stored, without translating & codes. It is null if the English file lacks the key
            // too.
            Config conf = new Config(15);


            conf.load(logger, new File(Main.getFolder(), "/Language/Language_EN.yml"));


            return conf.getString(type.getPath());
        }



    }


}
