// Paper 1.16.5 API stand-in: a player who sneaks, holds items, gets messages and effects, opens inventories.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.*;

public class Player extends Entity implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    public final List<String> actionBars = new ArrayList<>();
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> potionEffects = new HashMap<>();
    private ItemStack itemOnCursor = new ItemStack(Material.AIR);
    private Inventory openInventory;
    private boolean sneaking, op;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() { return name; }
    /**
     * Derived from the name alone, not the account UUID the server assigns.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public void setOp(boolean op) { this.op = op; }
    /** Only ops hold the plug-in's permission, whose default is op. */
    public boolean hasPermission(String name) { return op; }
    public PlayerInventory getInventory() { return inventory; }

    /**
     * Records and prints each message to standard output; Bukkit sends it to the client.
     */
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public void sendActionBar(String message) {
        actionBars.add(message);
        System.out.println("[" + name + " action bar] " + message);
    }

    public void addPotionEffect(PotionEffect effect) { potionEffects.put(effect.getType(), effect); }
    public PotionEffect getPotionEffect(PotionEffectType type) { return potionEffects.get(type); }
    public ItemStack getItemOnCursor() { return itemOnCursor; }
    public void setItemOnCursor(ItemStack item) { itemOnCursor = item; }
    public Inventory getOpenInventory() { return openInventory; }
    /**
     * Replaces any open inventory without the close event Bukkit fires first.
     */
    public void openInventory(Inventory inventory) { openInventory = inventory; }

    public void closeInventory() {
        Inventory closed = openInventory;
        openInventory = null;
        if (closed != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(closed));
    }
}
