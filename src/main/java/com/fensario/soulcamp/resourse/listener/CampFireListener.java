/*
 * Reacts to campfire and soul campfire blocks. One placed with flint and steel as the item in hand
 * is passed to CampFireEvent.onlit with a burning time from the config, and any other placed
 * campfire is put out. Sneak-right-clicking a campfire with an empty main hand shows the time left
 * on a tracked campfire, in the action bar or chat as configured, or puts out one that is not
 * tracked. After the time is shown, that player's next sneak right-click is skipped once.
 */
package com.fensario.soulcamp.resourse.listener;

import com.fensario.soulcamp.SoulCamp;
import com.fensario.soulcamp.api.event.CampFireEvent;
import com.fensario.soulcamp.files.configs.ConfigSettings;
import com.fensario.soulcamp.files.configs.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.Lightable;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

@SuppressWarnings("deprecation")
public class CampFireListener implements Listener {
    /**
     * Players whose next sneak right-click is skipped; the entry is removed by that skipped event.
     */
    private final List<UUID> playerCooldown = new ArrayList<>();
    private final SoulCamp plugin;
    public CampFireListener(SoulCamp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onCampfirePlaced(BlockPlaceEvent e){

        Block block = e.getBlock();
        ItemStack itemStack = e.getItemInHand();

        Material material = block.getType();
        boolean isCampfire = material.equals(Material.CAMPFIRE)
                ||
                material.equals(Material.SOUL_CAMPFIRE);

        if (isCampfire && itemStack.getType().equals(Material.FLINT_AND_STEEL)){
            //set timer
            final int burningTime = ConfigSettings.CAMPFIRE_BURNING_TIME.getInt() * 20;
            CampFireEvent.onlit(block, burningTime);
        }
        else if(isCampfire){
            // The cast holds because both campfire block types have lightable block data.
            Lightable data = (Lightable) block.getBlockData();
            data.setLit(false);
            block.setBlockData(data);
        }
    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent e){
        Player p = e.getPlayer();
        Action a = e.getAction();

        if (p.isSneaking() && a == Action.RIGHT_CLICK_BLOCK){
            if(playerCooldown.contains(p.getUniqueId())){
                playerCooldown.remove(p.getUniqueId());
                return;
            }

            // Non-null here because the action is a block click.
            Block b = e.getClickedBlock();
            boolean isCampfire = b.getType().equals(Material.CAMPFIRE)
                    ||
                    b.getType().equals(Material.SOUL_CAMPFIRE);
            if(p.getInventory().getItemInMainHand().getType().equals(Material.AIR) && isCampfire){

                //check campfire in the list
                CampFireEvent campFireEvent = CampFireEvent.getCampfire(e.getClickedBlock().getLocation());
                if (campFireEvent != null){
                    // Ticks back to whole seconds, rounding down: 619 ticks show as 30.
                    String campfireTime = String.valueOf(campFireEvent.getCampfireTime()/20);
                    playerCooldown.add(p.getUniqueId());

                    // Any other setting shows nothing, but the player is still added to the skip
                    // list.
                    if (ConfigSettings.CAMPFIRE_TIME_SEE.getString().equals("actionbar")){
                        p.sendActionBar(Language.CAMP_TIMER.getmessage(p, false, p.getName(), campfireTime));
                    }
                    else if (ConfigSettings.CAMPFIRE_TIME_SEE.getString().equals("chat")){
                        p.sendMessage(Language.CAMP_TIMER.getmessage(p, false, p.getName(), campfireTime));
                    }
                    return;
                }
                else {
                    Lightable data = (Lightable) b.getBlockData();
                    data.setLit(false);
                    b.setBlockData(data);
                }
            }
            else return;
        }
    }

}
