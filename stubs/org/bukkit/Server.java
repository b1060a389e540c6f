// Paper 1.16.5 stand-in, server: worlds, plug-ins, scheduler, inventories, console commands, and its start.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Unlike Bukkit's Server, an interface, this is a class; its createInventory ignores the holder
 * and title, which Bukkit keeps as the inventory's holder and its view's title.
 */
public class Server {
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    public final List<String> consoleMessages = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            consoleMessages.add(message);
            System.out.println(message);
        }

        public boolean hasPermission(String name) { return true; }
    };
    private final Map<String, World> worlds = new HashMap<>();

    /** Enables the plug-in of plugin.yml in a server in this folder and runs console lines as commands until "stop". */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        server.createWorld("world");
        Plugin plugin = server.pluginManager.loadPlugin(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
        server.pluginManager.enablePlugin(plugin);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line = console.readLine(); line != null && !line.trim().equals("stop"); line = console.readLine()) {
            if (!line.trim().isEmpty()) server.dispatchCommand(server.console, line);
        }
        server.pluginManager.disablePlugin(plugin);
    }

    public Server(File folder) {
        pluginManager = new PluginManager(this, new File(folder, "plugins"));
        Bukkit.server = this;
    }

    public World createWorld(String name) { return worlds.computeIfAbsent(name, World::new); }

    public World getWorld(String name) { return worlds.get(name); }
    public Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public CommandSender getConsoleSender() { return console; }
    public Inventory createInventory(InventoryHolder holder, int size, String title) { return new Inventory(size); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0]);
            if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        sender.sendMessage("Unknown command: " + words[0]);
        return false;
    }
}
