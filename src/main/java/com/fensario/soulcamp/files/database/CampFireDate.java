/*
 * Saves, deletes and reloads campfires in the campfires table through SqlLite's shared connection,
 * so SqlLite.onLoad must have opened it first. Rows are keyed by world name and block coordinates.
 * Each statement is closed by try-with-resources, and SQL errors go to the caller.
 */
package com.fensario.soulcamp.files.database;

import com.fensario.soulcamp.api.event.CampFireEvent;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

public class CampFireDate {

    public static void addCampFire(CampFireEvent campFireEvent) throws SQLException {
        try (PreparedStatement statement = SqlLite.getInstance().getConnection()
                .prepareStatement("INSERT OR REPLACE INTO campfires (world, x, y, z, time) VALUES (?, ?, ?, ?, ?)")) {
            setBlock(statement, campFireEvent.getCampfireLoc());
            statement.setInt(5, campFireEvent.getCampfireTime());
            statement.executeUpdate();
        }
    }

    public static void removeCampFire(Location location) throws SQLException {
        try (PreparedStatement statement = SqlLite.getInstance().getConnection()
                .prepareStatement("DELETE FROM campfires WHERE world = ? AND x = ? AND y = ? AND z = ?")) {
            setBlock(statement, location);
            statement.executeUpdate();
        }
    }

    public static void getCampFires() throws SQLException {
        try (Statement statement = SqlLite.getInstance().getConnection().createStatement();
             ResultSet rows = statement.executeQuery("SELECT world, x, y, z, time FROM campfires")) {
            while (rows.next()) {
                World world = Bukkit.getWorld(rows.getString("world"));
                // Rows of a world that is not loaded are skipped but stay in the table; each other
                // row builds a CampFireEvent from its stored time and block.
                if (world != null) {
                    new CampFireEvent(rows.getInt("time"), world.getBlockAt(rows.getInt("x"), rows.getInt("y"), rows.getInt("z")));
                }
            }
        }
    }

    /**
     * Fills parameters 1 to 4 in the order both statements list them; coordinates are floored, so
     * x 10.9 and 10.1 both map to block 10.
     */
    private static void setBlock(PreparedStatement statement, Location location) throws SQLException {
        statement.setString(1, location.getWorld().getName());
        statement.setInt(2, location.getBlockX());
        statement.setInt(3, location.getBlockY());
        statement.setInt(4, location.getBlockZ());
    }
}
