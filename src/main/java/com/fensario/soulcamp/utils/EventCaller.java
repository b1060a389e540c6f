/*
 * Creating an instance fires the given event at once through the server's plugin manager.
 */
package com.fensario.soulcamp.utils;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

public class EventCaller {

    public EventCaller(Event event){
        Bukkit.getPluginManager().callEvent(event);
    }
}
