// Paper 1.16.5 API stand-in: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.*;

public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;

    public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        description.getCommands().forEach(name -> commands.put(name, new PluginCommand()));
    }

    public Server getServer() { return server; }
    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return dataFolder; }
    public PluginCommand getCommand(String name) { return commands.get(name); }
    /**
     * Searches the whole class path through the class's loader; Bukkit's plug-in loader looks only
     * in the plug-in's jar.
     */
    public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
    public void onEnable() { }
    public void onDisable() { }
}
