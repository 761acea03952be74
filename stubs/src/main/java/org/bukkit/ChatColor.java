// Stand-in for the game server's plug-in API (not the real server): only the members the plug-in calls.
package org.bukkit;

public enum ChatColor {
    /**
     * Only this colour here; Bukkit's enum has every colour and format.
     */
    DARK_AQUA('3');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** Turns altColorChar followed by a colour or format code into the section-sign form. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char next = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(next) >= 0) {
                chars[i] = '\u00a7';
                chars[i + 1] = next;
            }
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
