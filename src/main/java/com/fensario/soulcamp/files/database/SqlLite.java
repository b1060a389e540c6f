/*
 * Holds one SQLite connection to database.db in the plug-in's data folder; onLoad opens it and
 * creates the campfires table, keyed by world and block coordinates. A failure to connect is only
 * printed and leaves getConnection null for CampFireDate.
 */
package com.fensario.soulcamp.files.database;

import com.fensario.soulcamp.SoulCamp;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class SqlLite {

    private static final SqlLite instance = new SqlLite();
    private Connection connection;

    public static SqlLite getInstance() {
        return instance;
    }

    public void onLoad() {
        try {
            connection = DriverManager.getConnection("jdbc:sqlite:" + new File(SoulCamp.getPluginInstance().getDataFolder(), "database.db"));
            try (Statement statement = connection.createStatement()) {
                // IF NOT EXISTS lets onLoad run at every start without touching stored rows.
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS campfires (world TEXT, x INTEGER, y INTEGER, z INTEGER, time INTEGER, PRIMARY KEY (world, x, y, z))");
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    public Connection getConnection() {
        return connection;
    }

    public void close() throws SQLException {
        connection.close();
    }
}
