// Paper 1.16.5 API stand-in: loads, enables and disables plug-ins and passes events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.Server;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Server server;
    private final File pluginsFolder;
    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>(); // plug-in, listener, method

    public PluginManager(Server server, File pluginsFolder) {
        this.server = server;
        this.pluginsFolder = pluginsFolder;
    }

    public Plugin loadPlugin(Reader pluginYml) throws ReflectiveOperationException {
        PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(server, description, new File(pluginsFolder, description.getName()));
        plugins.put(description.getName(), plugin);
        return plugin;
    }

    public Plugin getPlugin(String name) { return plugins.get(name); }
    public Collection<Plugin> getPlugins() { return plugins.values(); }
    /**
     * Calls onEnable every time, with no enabled flag; Bukkit skips a plug-in already enabled.
     */
    public void enablePlugin(Plugin plugin) { plugin.onEnable(); }

    public void disablePlugin(Plugin plugin) {
        plugin.onDisable();
        handlers.removeIf(handler -> handler[0] == plugin);
        server.getScheduler().cancelTasks(plugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[]{plugin, listener, method});
        }
    }

    public void unregisterAll(Listener listener) { handlers.removeIf(handler -> handler[1] == listener); }

    public void callEvent(Event event) {
        // Handlers run in registration order; Bukkit orders them by priority.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[2];
            boolean skip = event instanceof Cancellable && ((Cancellable) event).isCancelled()
                    && method.getAnnotation(EventHandler.class).ignoreCancelled();
            if (!method.getParameterTypes()[0].isInstance(event) || skip) continue;
            try {
                method.invoke(handler[1], event);
            } catch (ReflectiveOperationException e) {
                // A handler's own exception arrives wrapped and stops the remaining handlers;
                // Bukkit logs it and goes on.
                throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
            }
        }
    }
}
