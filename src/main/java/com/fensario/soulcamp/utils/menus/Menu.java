/*
 * Base for chest menus that act as their own inventory holder and event listener. The constructor
 * creates the inventory and registers the menu for events, and subclasses fill it in build through
 * addItems. A click in this inventory is always cancelled; a click on a registered item runs its
 * handler, then clears the inventory and item list and calls build again. Closing the inventory
 * unregisters the menu, so later clicks on it are not handled.
 */
package com.fensario.soulcamp.utils.menus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;

public abstract class Menu implements InventoryHolder, Listener {

    private final Plugin plugin;
    private final Inventory inventory;


    private final List<MenuItem> itemList;

    public Menu(Plugin plugin, String name, int size) {
        this.plugin = plugin;

        inventory = plugin
                .getServer()
                .createInventory(this, size, name);

        itemList = new ArrayList<>();

        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    /**
     * Open the {@link #inventory} for the {@link Player}.
     */
    public void open(Player player) {
        player.closeInventory();
        player.openInventory(inventory);
    }

    /**
     * Add the {@link MenuItem}s to the menu.
     */
    protected void addItems(MenuItem... menuItems) {
        // A later item in the same slot replaces the shown stack, but both stay in the list.
        Arrays.asList(menuItems).forEach(menuItem -> {
            inventory.setItem(menuItem.getSlot(), menuItem.getItemStack());
            itemList.add(menuItem);
        });
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getClickedInventory() == null) {
            return;
        }

        if (!event.getClickedInventory().equals(this.getInventory())) {
            return;
        }

        // Cancelled before the null checks, so no click in this inventory can take an item out or
        // put one in.
        event.setCancelled(true);

        if (event.getCurrentItem() == null) {
            return;
        }

        if (itemList.isEmpty()) {
            return;
        }

        for (MenuItem menuItem : itemList) {
            // Items are matched by stack similarity, not by slot, so the first added item whose
            // stack matches wins.
            if (menuItem.getItemStack().isSimilar(event.getCurrentItem())) {
                if (menuItem.getInventoryClickEvent() == null) {
                    return;
                }

                menuItem.getInventoryClickEvent().accept(event);
                this.inventory.clear();
                itemList.clear();
                build();
                // The loop must end here, since build has just changed the list being iterated and
                // going on would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (event.getInventory().equals(this.getInventory())) {
            HandlerList.unregisterAll(this);
        }
    }

    public Plugin getPlugin() {
        return plugin;
    }


    public abstract Menu build();

    @Override
    public Inventory getInventory() {
        return inventory;
    }
}
