/*
 * Pairs an inventory slot with the item shown there and the action to run, given the click event,
 * when that slot is clicked. The fields are final, so changing an entry means building a new one.
 */
package com.fensario.soulcamp.utils.menus;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class MenuItem {

    private final int slot;
    private final ItemStack itemStack;
    private final Consumer<InventoryClickEvent> inventoryClickEvent;

    public MenuItem(int slot, ItemStack itemStack, Consumer<InventoryClickEvent> inventoryClickEvent) {
        this.slot = slot;
        this.itemStack = itemStack;
        this.inventoryClickEvent = inventoryClickEvent;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public Consumer<InventoryClickEvent> getInventoryClickEvent() {
        return inventoryClickEvent;
    }
}
