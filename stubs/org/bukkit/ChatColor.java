// Paper 1.16.5 API stand-in: colour codes.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(altColorChar + "([0-9a-fA-Fk-oK-OrR])", "\u00a7$1");
    }
}
