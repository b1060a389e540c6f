/*
 * Runs the plug-in on the stub server, each test in a temporary folder. A test fakes placements,
 * clicks, scheduler ticks and commands through the plugin manager, then checks campfire times,
 * table rows, messages and files. Times are in ticks, 20 to a second, and a burning fire loses 20
 * per 20 ticks, so 1200 reads as 60 s.
 */
package com.fensario.soulcamp;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import com.fensario.soulcamp.api.event.CampFireEvent;
import com.fensario.soulcamp.files.configs.Language;
import com.fensario.soulcamp.files.database.SqlLite;
import com.fensario.soulcamp.files.managers.FileManager;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.block.data.Lightable;
import org.bukkit.configuration.file.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SoulCampTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private PluginManager manager;
    private World world;
    private Plugin plugin;
    private int heard;

    public class Watcher implements Listener {
        @EventHandler
        public void onCampfire(CampFireEvent event) { heard++; }
    }

    @Before
    public void restart() throws Exception {
        // JUnit makes a new test object per method, so server is null at each @Before and every
        // test starts a server in its own folder. The else branch runs only when a test calls
        // restart itself, which reloads the plug-in in the same server and world.
        if (server == null) {
            server = new Server(folder.getRoot());
            manager = server.getPluginManager();
            world = server.createWorld("world");
        } else {
            stop();
        }
        plugin = manager.loadPlugin(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
        manager.enablePlugin(plugin);
    }

    @After
    public void stop() { manager.disablePlugin(plugin); }

    private void ticks(int ticks) {
        for (int i = 0; i < ticks; i++) server.getScheduler().tick();
    }

    private Block place(int x, int z, Material hand) {
        Block block = world.getBlockAt(x, 64, z);
        block.setType(CAMPFIRE);
        // The block is already a campfire when the event is raised, and the item in hand decides
        // whether the plug-in lights it.
        manager.callEvent(new BlockPlaceEvent(block, new ItemStack(hand)));
        return block;
    }

    private Block light(int x, int z) { return place(x, z, FLINT_AND_STEEL); }
    private int time(Block block) { return CampFireEvent.getCampfire(block.getLocation()).getCampfireTime(); }

    // Campfires in memory and rows in the database
    private String counts() throws Exception {
        return CampFireEvent.getCampFireCount() + " "
                + SqlLite.getInstance().getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM campfires").getInt(1);
    }

    private Player player(double x, double z, boolean sneaking) {
        Player player = new Player("Steve", new Location(world, x, 64, z));
        player.setSneaking(sneaking);
        player.setOp(true);
        return player;
    }

    private void click(Player player, int slot, ClickType click) {
        manager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), slot, click));
    }

    @Test
    public void startWritesMissingFilesAndMessagesInTheChosenLanguage() throws Exception {
        File data = new File(folder.getRoot(), "plugins/SoulCamp");
        assertEquals("[Languages, config.yml, database.db, fuel.yml]", new TreeSet<>(Arrays.asList(data.list())).toString());
        assertEquals("0 0", counts());
        File english = new File(data, "Languages/En_en.yml");
        assertTrue(english.exists() && new File(data, "Languages/Ru_ru.yml").exists());
        // Leaves the English file with one edited key; the restart must keep that key and restore
        // the rest, such as prefix, from the jar.
        Files.write(english.toPath(), "camp-timer: '%player_name% {1}'".getBytes());
        restart();
        assertEquals("%player_name% 9", Language.CAMP_TIMER.getmessage(player(0, 0, false), false, "", "9"));
        assertEquals("&6[SoulCamp] ", YamlConfiguration.loadConfiguration(english).getString("prefix"));
        manager.loadPlugin(new StringReader("name: PlaceholderAPI\nmain: " + SoulCamp.class.getName()));
        FileManager.Files.CONFIG.getFile().set("language", "Ru_ru");
        // Saved to disk because setup reloads config.yml at every enable, which would drop a
        // change kept only in memory.
        FileManager.Files.CONFIG.saveFile();
        restart();
        // Only {0} is given, so {1} stays; the %player_name% passed as that argument is filled by
        // PlaceholderAPI afterwards, and & codes become §.
        assertEquals("\u00a76[SoulCamp] \u00a7eSteve, костёр будет гореть ещё \u00a76{1} \u00a7eс",
                Language.CAMP_TIMER.getmessage(player(0, 0, false), true, "%player_name%"));
    }

    @Test
    public void flintAndSteelLightsAndOtherPlacementLeavesUnlit() throws Exception {
        manager.registerEvents(new Watcher(), plugin);
        assertEquals(1200, time(light(1, 1)));
        assertFalse(place(3, 3, STICK).getBlockData().isLit());
        // Only the lit fire raised an event, is kept in memory and got a row, hence 1 1 1.
        assertEquals("1 1 1", heard + " " + counts());
    }

    @Test
    public void sneakingClickShowsTimeOnceAndPutsOutFireWithoutTimer() {
        Block untimed = world.getBlockAt(5, 64, 5);
        untimed.setType(CAMPFIRE);
        Block block = light(1, 1);
        Player player = player(0, 0, true);
        // Clicks the untimed fire, then the lit fire twice with no tick between, then switches
        // time-see to chat and clicks once more. The checks expect one action-bar line, the same
        // line in chat and the untimed fire put out.
        for (Block clicked : new Block[]{untimed, block, block, null, block}) {
            if (clicked == null) FileManager.Files.CONFIG.getFile().set("campfire.time-see", "chat");
            else manager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, clicked));
        }
        assertEquals("[\u00a7eSteve, the campfire burns for \u00a7660 \u00a7es more]", player.actionBars.toString());
        assertEquals(player.actionBars, player.messages);
        assertFalse(untimed.getBlockData().isLit());
    }

    @Test
    public void firesBurnedDownBrokenUnlitOrAloneLoseTheirRow() throws Exception {
        Block block = light(1, 1);
        light(3, 3).setType(AIR);
        light(5, 5).setBlockData(new Lightable(false));
        ticks(1200);
        // After 1200 ticks only the burning fire is left in memory and in the table; one more tick
        // burns it down and removes it from both.
        assertEquals("1 1", counts());
        ticks(1);
        assertFalse(block.getBlockData().isLit());
        assertEquals("0 0", counts());
        // With need-player on, a fire with no player in range goes out on the next tick, while the
        // one with a player on its block stays.
        FileManager.Files.CONFIG.getFile().set("campfire.need-player", true);
        Block alone = light(1, 1);
        light(30, 30);
        player(30, 30, false);
        ticks(1);
        assertFalse(alone.getBlockData().isLit());
        assertEquals("1 1", counts());
    }

    @Test
    public void fuelOnTheFireAddsItsSecondsUpToTheCap() {
        Block block = light(10, -3);
        // Both items lie within the fire's block, since floor(10.9) is 10 and floor(-2.1) is -3;
        // the stone is not fuel and must stay.
        new Item(new Location(world, 10.9, 64, -2.1), new ItemStack(COAL, 3));
        Entity stone = new Item(new Location(world, 10.5, 64, -2.5), new ItemStack(STONE));
        ticks(1);
        // Three coal at 60 s each add 3 * 60 * 20 = 3600 ticks, and the tick's run takes 20: 1200
        // + 3600 - 20 = 4780.
        assertEquals(1200 + 3 * 60 * 20 - 20, time(block));
        assertEquals(Collections.singletonList(stone), world.entities);
        new Item(new Location(world, 10.1, 64, -2.9), new ItemStack(COAL, 64));
        ticks(20);
        // 64 coal would add 76800 ticks, but the time is capped at 6000, and the next run takes
        // 20, giving 5980.
        assertEquals(6000 - 20, time(block));
    }

    @Test
    public void rainBurnsOpenFiresFasterAndSneakingPlayersNearGetRegenerationII() {
        world.setStorm(true);
        Block open = light(1, 1);
        Block roofed = light(3, 3);
        world.getBlockAt(3, 90, 3).setType(STONE);
        world.setBiome(Biome.SNOWY_TUNDRA);
        Block snowy = light(5, 5);
        Player sneaking = player(3.5, 1.5, true);
        Player standing = player(1.5, 2.5, false);
        ticks(1);
        // Under the storm the open fire loses 60 in one run, 40 more than the roofed fire and the
        // one lit after the biome turned snowy.
        assertEquals(Arrays.asList(1140, 1180, 1180), Arrays.asList(time(open), time(roofed), time(snowy)));
        assertEquals(1, sneaking.getPotionEffect(PotionEffectType.REGENERATION).getAmplifier());
        assertNull(standing.getPotionEffect(PotionEffectType.REGENERATION));
    }

    @Test
    public void restartRestoresFiresWithTheirTimeInOneRow() throws Exception {
        Block block = light(1, 1);
        // 200 ticks burn 200 of the 1200, leaving 1000. Two restarts save the fire twice, yet the
        // table keeps one row, and after the first tick of the reload the fire shows 1000 - 20 =
        // 980.
        ticks(200);
        restart();
        restart();
        assertEquals("1 1", counts());
        ticks(1);
        assertEquals(1000 - 20, time(block));
    }

    @Test
    public void commandRepliesToConsoleUnpermittedAndUsageAndCompletesFuel() {
        Player player = player(0, 0, false);
        player.setOp(false);
        // The console is refused as a non-player, the bare command gets the usage text, and the
        // player without op is refused permission.
        server.dispatchCommand(server.getConsoleSender(), "soulcamp fuel");
        server.dispatchCommand(player, "soulcamp");
        server.dispatchCommand(player, "soulcamp fuel");
        assertEquals(Language.COMMAND_ONLY_PLAYERS.getmessage(null, true), server.consoleMessages.get(0));
        assertEquals(Arrays.asList(Language.COMMAND_USAGE.getmessage(null, true), Language.COMMAND_NO_PERMISSION.getmessage(null, true)),
                player.messages);
        assertNull(player.getOpenInventory());
        assertEquals("[fuel]", ((JavaPlugin) plugin).getCommand("soulcamp").tabComplete(null, "soulcamp", new String[]{"f"}).toString());
    }

    @Test
    public void fuelMenuEditsAddsAndRemovesEntriesInFuelYml() {
        Player player = player(0, 0, false);
        server.dispatchCommand(player, "soulcamp fuel");
        click(player, 0, ClickType.LEFT);
        click(player, 1, ClickType.RIGHT);
        click(player, 2, ClickType.SHIFT_RIGHT);
        player.setItemOnCursor(new ItemStack(BOOK));
        click(player, 35, ClickType.LEFT);
        FileConfiguration fuel = YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "plugins/SoulCamp/fuel.yml"));
        // fuel.yml is read back from disk, so every click must have saved it; the book on the
        // cursor, clicked on slot 35, adds BOOK with 10.
        assertEquals("{STICK=6, COAL=59, OAK_LOG=30, OAK_PLANKS=15, BOOK=10}", fuel.get("fuel").toString());
        assertEquals(OAK_LOG, player.getOpenInventory().getItem(2).getType());
    }

    @Test
    public void fuelMenuShowsArrowsOnlyBetweenPages() {
        Player player = player(0, 0, false);
        FileConfiguration fuel = FileManager.Files.FUEL.getFile();
        fuel.set("fuel", new LinkedHashMap<>());
        server.dispatchCommand(player, "soulcamp fuel");
        assertNull(player.getOpenInventory().getItem(32));
        // Sets entries 1 to 28 of the stub Material enum, STONE through DARK_OAK_PLANKS, which is
        // one more than page 1 holds, as the checks below show.
        for (int i = 1; i <= 28; i++) fuel.set("fuel." + Material.values()[i], i);
        server.dispatchCommand(player, "soulcamp fuel");
        // Kept before the clicks and checked after them, so turning a page refills this same
        // inventory.
        Inventory menu = player.getOpenInventory();
        click(player, 32, ClickType.LEFT);
        // Page 2 holds only the 28th entry, a back arrow at 30 and no next arrow.
        assertEquals(Arrays.asList(DARK_OAK_PLANKS, null, ARROW, null),
                Arrays.asList(menu.getItem(0).getType(), menu.getItem(1), menu.getItem(30).getType(), menu.getItem(32)));
        click(player, 30, ClickType.LEFT);
        assertEquals(STONE, menu.getItem(0).getType());
    }

    @Test
    public void deathAtACampfireCancelsItAndOtherPluginsFeedFires() throws Exception {
        Block block = light(1, 1);
        manager.callEvent(new PlayerDeathEvent(new Player("Alex", block.getLocation())));
        Block fed = light(3, 3);
        // addBurningTime takes seconds: 30 s is 600 ticks, so 1200 + 600 = 1800.
        CampFireEvent.getCampfire(fed.getLocation()).addBurningTime(30);
        assertEquals(Arrays.asList(1, 1800), Arrays.asList(CampFireEvent.getCampFireCount(), time(fed)));
    }
}
