/*
 * Holds the chosen language's messages in one static FileConfiguration shared by every constant.
 * addMissingMessages must run first, since messages stays null until it loads the file. The
 * one-argument getmessage and toList translate & colour codes, and the longer getmessage builds
 * its text on top of them.
 */
package com.fensario.soulcamp.files.configs;

import com.fensario.soulcamp.SoulCamp;
import com.fensario.soulcamp.hook.PlaceholderApiCompatibility;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import me.clip.placeholderapi.PlaceholderAPI;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Messages of Languages/&lt;language&gt;.yml, the language that config.yml names.
 */
public enum Language {
    PREFIX,
    CAMP_TIMER,
    COMMAND_USAGE,
    COMMAND_ONLY_PLAYERS,
    COMMAND_NO_PERMISSION,
    MENU_INFORMATION_TITLE,
    MENU_INFORMATION_LORE,
    MENU_ITEM_ADD_TITLE,
    MENU_ITEM_ADD_LORE,
    MENU_NEXT_TITLE,
    MENU_NEXT_LORE,
    MENU_PREVIOUS_TITLE,
    MENU_PREVIOUS_LORE;

    private static FileConfiguration messages;
    // CAMP_TIMER is camp-timer in the file
    private final String path = name().toLowerCase().replace('_', '-');

    /**
     * Adds to the chosen language file each message that it lacks, from the jar's file of that
     * language or else of En_en.
     */
    public static void addMissingMessages() {
        String name = "Languages/" + ConfigSettings.LANGUAGE.getString() + ".yml";
        File file = new File(SoulCamp.getPluginInstance().getDataFolder(), name);
        messages = YamlConfiguration.loadConfiguration(file);
        InputStream jarFile = SoulCamp.getPluginInstance().getResource(name);
        // A language name with no file in the jar therefore gets English text saved under its own
        // name in the Languages folder.
        FileConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(
                jarFile != null ? jarFile : SoulCamp.getPluginInstance().getResource("Languages/En_en.yml"), StandardCharsets.UTF_8));
        for (Language language : values()) {
            // Only absent keys are filled, so edits already in the file survive each start; the
            // file is saved even when nothing was added.
            if (!messages.contains(language.path)) messages.set(language.path, defaults.get(language.path));
        }
        try {
            messages.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getmessage() {
        return ChatColor.translateAlternateColorCodes('&', messages.getString(path));
    }

    /**
     * Fills {0}, {1}… from the arguments, then PlaceholderAPI's placeholders when it is found.
     */
    public String getmessage(Player player, boolean prefix, String... args) {
        String message = (prefix ? PREFIX.getmessage() : "") + getmessage();
        // The prefix is joined first, so any {n} in it is filled too; with 'x {1}' and args ("",
        // "9") the text becomes 'x 9', and a {n} with no matching argument stays as written.
        for (int i = 0; i < args.length; i++) {
            message = message.replace("{" + i + "}", args[i]);
        }
        // Because the arguments are already in the text, placeholders passed inside them are
        // filled as well; with a null player the text comes back unchanged.
        return player != null && PlaceholderApiCompatibility.isEnabled() ? PlaceholderAPI.setPlaceholders(player, message) : message;
    }

    public List<String> toList() {
        return messages.getStringList(path).stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
    }
}
