/*
 * A custom Bukkit event that also stands for one lit campfire and runs its burn timer. Each
 * instance registers itself in the static campfires map under its block location. A task repeating
 * every 20 ticks counts the remaining burn time down, shortens it in uncovered rain, heals
 * sneaking players nearby, burns fuel items dropped on it and puts the fire out when time runs
 * out. The static helpers save, restore and stop the tracked fires through CampFireDate, and
 * cancelling an instance takes it out of the map so its task stops on the next run.
 */
package com.fensario.soulcamp.api.event;

import com.fensario.soulcamp.SoulCamp;
import com.fensario.soulcamp.files.configs.ConfigSettings;
import com.fensario.soulcamp.files.database.CampFireDate;
import com.fensario.soulcamp.files.managers.FileManager;
import com.fensario.soulcamp.utils.EventCaller;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Biome;
import org.bukkit.block.Block;
import org.bukkit.block.data.Lightable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class CampFireEvent extends Event implements Cancellable {

    /**
     * Keyed by the campfire block's location; entries are added by the constructor and removed by
     * setCancelled or by the timer when the fire goes out.
     */
    private static final HashMap<Location, CampFireEvent> campfires = new HashMap<Location, CampFireEvent>();
    /**
     * Bukkit finds an event's listeners through the static getHandlerList, so one list is shared
     * by every instance.
     */
    private static final HandlerList handlers = new HandlerList();
    private boolean isCancelled = false;
    private final Block campfireBlock;
    private final Location campfireLoc;
    /**
     * In these biomes rain never shortens the burn time, since the storm branch skips them.
     */
    private final List<Biome> noRainBiomes = Arrays.asList(Biome.SNOWY_TUNDRA, Biome.ICE_SPIKES, Biome.FROZEN_OCEAN, Biome.FROZEN_RIVER, Biome.SNOWY_TAIGA,
            Biome.SNOWY_BEACH, Biome.SNOWY_MOUNTAINS, Biome.SNOWY_TAIGA_HILLS, Biome.SNOWY_TAIGA_MOUNTAINS,
            Biome.DESERT, Biome.DESERT_HILLS);
    /**
     * The cap in ticks: a configured 300 seconds gives 6000.
     */
    private final int maxBurningTime;
    /**
     * Remaining burn time in ticks; the timer subtracts 20 per run, matching its 20-tick period.
     */
    private int currentTime;


    /**
     * timer is the starting burn time in ticks, not seconds. The map entry is written before the
     * task is scheduled, so the fire can be found from the task's first run.
     */
    public CampFireEvent(int timer, Block campfireBlock) {
        this.campfireBlock = campfireBlock;
        this.currentTime = timer;
        this.campfireLoc = this.campfireBlock.getLocation();
        maxBurningTime = ConfigSettings.CAMPFIRE_MAX_BURNING_TIME.getInt() * 20;
        campfires.put(this.campfireLoc, this);
        World world = this.campfireBlock.getWorld();
        // The biome is read at the block's x and z only, and stays fixed for the life of this
        // instance.
        Biome biome = world.getBiome(this.campfireLoc.getBlockX(), this.campfireLoc.getBlockZ());
        int currentYPos = this.campfireLoc.getBlockY() + 1;
        // The centre of the block: x and z move half a block up on every side of 0. Block
        // (10, 64, -3) gives x 10.5 and z -2.5.
        Location checkLoc = new Location(world, this.campfireLoc.getBlockX() + 0.5,
                this.campfireLoc.getBlockY(),
                this.campfireLoc.getBlockZ() + 0.5);
        new BukkitRunnable() {
            boolean isCovered = false;
            List<Entity> players;
            List<Entity> items;
            final int healRadius = ConfigSettings.CAMPFIRE_HEAL_RADIUS.getInt();
            final int playerRadius = ConfigSettings.CAMPFIRE_PLAYER_IN_RADIUS.getInt();
            @Override
            public void run() {
                // Set through setCancelled by removeAllCampfires or the death listener; the task
                // then stops without touching the block or the database.
                if (isCancelled) {
                    this.cancel();
                    return;
                }
                // Catches a fire whose block was broken or put out by other means; its map entry
                // and saved row are dropped without changing the block.
                if (!isBurningCheck()) {
                    this.cancel();
                    campfires.remove(campfireLoc);
                    try {
                        CampFireDate.removeCampFire(campfireLoc);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                    return;
                }
                if ((world.isThundering() || world.hasStorm()) && !noRainBiomes.contains(biome)) {
                    // Any non-air block above, up to height 255, counts as cover; the break leaves
                    // isCovered true, and a column of only air ends the loop with it false.
                    for (int i = currentYPos; i < 256; i++) {
                        if (!world.getBlockAt(campfireLoc.getBlockX(), i, campfireLoc.getBlockZ()).getType().equals(Material.AIR)) {
                            isCovered = true;
                            break;
                        }
                        isCovered = false;
                    }
                    if (!isCovered) {
                        // Rain costs CAMPFIRE_RAIN_TICK seconds per run on top of the normal 20
                        // ticks: with a value of 2, a fire loses 40 ticks here and 20 below, 60
                        // per run.
                        currentTime = currentTime - (ConfigSettings.CAMPFIRE_RAIN_TICK.getInt() * 20);
                        if (currentTime <= 0) {
                            this.cancel();
                            setCampfireExtinguished();
                            campfires.remove(campfireLoc);
                            try {
                                CampFireDate.removeCampFire(campfireLoc);
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                            return;
                        }
                    }
                }
                if (ConfigSettings.CAMPFIRE_HEAL_ENABLE.getBoolen()) {
                    // The box reaches healRadius horizontally and 1 block vertically. Regeneration
                    // II lasts 30 ticks and is reapplied every 20, so it holds while the player
                    // keeps sneaking.
                    players = world.getNearbyEntities(checkLoc, healRadius, 1, healRadius).stream()
                            .filter(nearbyEntity -> nearbyEntity.getType().equals(EntityType.PLAYER))
                            .collect(Collectors.toList());

                    for (Entity player : players) {
                        if (((Player) player).isSneaking()) {
                            ((Player) player).addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 30, 1));
                        }
                    }
                }
                if (ConfigSettings.CAMPFIRE_NEED_PLAYER.getBoolen()) {
                    // With no player inside the playerRadius cube, the fire is put out and its
                    // row deleted.
                    players = world.getNearbyEntities(checkLoc, playerRadius, playerRadius, playerRadius).stream()
                            .filter(nearbyEntity -> nearbyEntity.getType().equals(EntityType.PLAYER))
                            .collect(Collectors.toList());
                    if (players.isEmpty()) {
                            this.cancel();
                            setCampfireExtinguished();
                            // setCancelled also removes the map entry, which the rain path does by
                            // hand.
                            setCancelled(true);
                            try {
                                CampFireDate.removeCampFire(campfireLoc);
                            } catch (SQLException throwables) {
                                throwables.printStackTrace();
                            }
                            return;
                    }
                }
                // Looks for dropped items within 1.15 blocks horizontally and 1 block vertically
                // of the block centre.
                items = new ArrayList<>(world.getNearbyEntities(checkLoc, 1.15, 1, 1.15));
                items.forEach(nearbyItem -> {
                    if (nearbyItem instanceof Item) {
                        // The fuel file maps material names under fuel. to seconds; an item of a
                        // material not listed is left alone.
                        if (FileManager.Files.FUEL.getFile().contains("fuel." + ((Item) nearbyItem).getItemStack().getType().toString())) {
                            // The whole stack is burned at once: 3 items worth 10 seconds each add
                            // 30 seconds, 600 ticks, before the cap in addBurningTime.
                            addBurningTime(((Item) nearbyItem).getItemStack().getAmount() * FileManager.Files.FUEL.getFile().getInt("fuel." + ((Item) nearbyItem).getItemStack().getType().toString()));
                            nearbyItem.remove();
                            world.playSound(campfireLoc, Sound.BLOCK_FIRE_EXTINGUISH, 1f, 1f);
                        }
                    }
                });
                // The check comes before the decrement, so a fire with 20 ticks left runs once
                // more and goes out on the following run.
                if (currentTime <= 0) {
                    this.cancel();
                    setCampfireExtinguished();
                    setCancelled(true);
                    try {
                        CampFireDate.removeCampFire(campfireLoc);
                    } catch (SQLException throwables) {
                        throwables.printStackTrace();
                    }
                    return;
                }
                currentTime = currentTime - 20;
            }
        }.runTaskTimer(SoulCamp.getPluginInstance(), 0, 20);
    }

    /**
     * Fires the event for a newly lit campfire and saves it; the saved row is built from the
     * instance the constructor put into the map.
     */
    public static void onlit(Block block, int burningTime){
        new EventCaller(new CampFireEvent(burningTime, block));
        try {
            CampFireDate.addCampFire(campfires.get(block.getLocation()));
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public static CampFireEvent getCampfire(Location location){
        return CampFireEvent.campfires.get(location);
    }

    public static int getCampFireCount(){
        return CampFireEvent.campfires.size();
    }

    /**
     * Writes every tracked fire through CampFireDate.addCampFire; an SQL error on one fire is
     * printed and the rest are still written.
     */
    public static void updateCampfires(){
        for (Map.Entry<Location, CampFireEvent> campfire : CampFireEvent.campfires.entrySet()) {
            try {
                CampFireDate.addCampFire(campfire.getValue());
            } catch (SQLException throwable) {
                throwable.printStackTrace();
            }
        }
    }
    public static void removeAllCampfires(){
        // setCancelled removes the entry from the map, so iterate over a copy
        for (Map.Entry<Location, CampFireEvent> campfire : new ArrayList<>(CampFireEvent.campfires.entrySet())) {
            campfire.getValue().setCancelled(true);
        }
    }
    /**
     * Restores saved campfires through CampFireDate.getCampFires; an SQL error is printed and
     * startup goes on.
     */
    public static void loadCampfires(){
        try {
            CampFireDate.getCampFires();
        } catch (SQLException throwable) {
            throwable.printStackTrace();
        }
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    @Override
    public boolean isCancelled() {
        return this.isCancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        // Takes the fire out of the map at once; its task sees the flag and stops on its next run,
        // at most 20 ticks later.
        this.isCancelled = cancel;
        campfires.remove(this.campfireLoc);
    }

    /**
     * Тушит костер
     */
    public void setCampfireExtinguished() {
        // Requires block data that is Lightable, as a campfire's is.
        Lightable data = (Lightable) this.campfireBlock.getBlockData();
        data.setLit(false);
        this.campfireBlock.setBlockData(data);
    }

    /**
     * Проверяет потушен ли костер
     *
     * @return true in campfire is lit / else false
     */
    public boolean isBurningCheck() {
        // An emptied block, such as air after the campfire is broken, counts as not burning before
        // its data is cast.
        if (this.campfireBlock.isEmpty()) return false;
        Lightable data = (Lightable) this.campfireBlock.getBlockData();
        return data.isLit();
    }

    /**
     * Добавляет время горения
     *
     * @param amount seconds
     */
    public void addBurningTime(int amount) {
        // The amount is in seconds and is converted to ticks. The result never exceeds
        // maxBurningTime, the configured maximum.
        this.currentTime += amount * 20;
        // Example: with a 6000-tick cap and 5900 ticks left, adding 10 seconds gives 6100, cut
        // back to 6000.
        if (currentTime > maxBurningTime) {
            this.currentTime = maxBurningTime;
        }
    }

    /**
     * Узнать локацию
     */
    public Location getCampfireLoc() {
        return this.campfireLoc;
    }

    /**
     * Узнать блок
     */
    public Block getCampfireBlock() {
        return this.campfireBlock;
    }

    /**
     * Узнать текущее время горения
     */
    public int getCampfireTime() {
        return this.currentTime;
    }

    /**
     * Cancels the campfire in the block where a player died.
     */
    public static class PlayerCampfireBreak implements Listener {
        @EventHandler(ignoreCancelled = true)
        public void onPlayerDeath(PlayerDeathEvent event) {
            // The dead player's position is reduced to its block location, so only a death inside
            // the campfire's own block matches a map key.
            CampFireEvent campFireEvent = CampFireEvent.campfires.get(event.getEntity().getLocation().getBlock().getLocation());
            if (campFireEvent == null) {
                return;
            }
            campFireEvent.setCancelled(true);
        }
    }
}
