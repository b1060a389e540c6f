/*
 * Maps each setting to its dotted path in config.yml and reads it from the CONFIG file that
 * FileManager.setup loads; before setup, getFile() is null and every getter throws
 * NullPointerException.
 */
package com.fensario.soulcamp.files.configs;

import com.fensario.soulcamp.files.managers.FileManager;

public enum ConfigSettings {
    LANGUAGE("language"),
    CAMPFIRE_BURNING_TIME("campfire.burning-time"),
    CAMPFIRE_MAX_BURNING_TIME("campfire.max-burning-time"),
    CAMPFIRE_RAIN_TICK("campfire.rain-tick"),
    CAMPFIRE_HEAL_ENABLE("campfire.heal.enable"),
    CAMPFIRE_HEAL_RADIUS("campfire.heal.radius"),
    CAMPFIRE_NEED_PLAYER("campfire.need-player"),
    CAMPFIRE_PLAYER_IN_RADIUS("campfire.player-in-radius"),
    CAMPFIRE_TIME_SEE("campfire.time-see");

    private final String path;

    ConfigSettings(String path) {
        this.path = path;
    }

    /**
     * A path missing from the file gives Bukkit's defaults: 0 here, false from getBoolen and null
     * from getString.
     */
    public int getInt() {
        return FileManager.Files.CONFIG.getFile().getInt(path);
    }

    public boolean getBoolen() {
        return FileManager.Files.CONFIG.getFile().getBoolean(path);
    }

    public String getString() {
        return FileManager.Files.CONFIG.getFile().getString(path);
    }
}
