/*
 * Collects material, name and lore through chained setters and makes an ItemStack in build. The
 * meta is written back with setItemMeta because getItemMeta returns a copy, so edits to it alone
 * would not reach the stack.
 */
package com.fensario.soulcamp.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item with a name and lore.
 */
public class Item {

    private Material material;
    private String name;
    private List<String> lore;

    public Item material(Material material) {
        this.material = material;
        return this;
    }

    public Item name(String name) {
        this.name = name;
        return this;
    }

    public Item lore(List<String> lore) {
        this.lore = lore;
        return this;
    }

    public ItemStack build() {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
