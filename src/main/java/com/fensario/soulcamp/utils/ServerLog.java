/*
 * Writes a message to the server logger at the given level, prefixed with the plugin's name in
 * square brackets.
 */
package com.fensario.soulcamp.utils;

import com.fensario.soulcamp.SoulCamp;

import java.util.logging.Level;

public class ServerLog{

    public static void log(Level level, String message){
        SoulCamp.getPluginInstance().getServer().getLogger().log(level,"[" + SoulCamp.getPluginInstance().getDescription().getName() + "] " + message);
    }
}
