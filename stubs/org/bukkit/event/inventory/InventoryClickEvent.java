// Paper 1.16.5 API stand-in: a player's click on a slot of an open inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.*;

public class InventoryClickEvent extends Event implements Cancellable {
    private final Player player;
    private final Inventory clickedInventory;
    private final int slot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(Player player, Inventory clickedInventory, int slot, ClickType click) {
        this.player = player;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.click = click;
    }

    public Inventory getClickedInventory() { return clickedInventory; }
    /**
     * Reads the clicked inventory by slot, so a click outside any inventory throws here where
     * Bukkit gives null.
     */
    public ItemStack getCurrentItem() { return clickedInventory.getItem(slot); }
    public ClickType getClick() { return click; }
    public ItemStack getCursor() { return player.getItemOnCursor(); }
    public void setCursor(ItemStack item) { player.setItemOnCursor(item); }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
