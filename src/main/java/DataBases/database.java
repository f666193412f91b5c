/*
 * Keeps restricted world names in a one-column SQLite table inside the plugin folder, behind a
 * static connection and statement that every method shares. Enable must run first: it loads the
 * driver, makes sure the file exists, builds the JDBC URL, connects and creates the table. Disable
 * closes the connection and the statement. Lookups, inserts and deletes bind the world name
 * through prepared statements.
 */
package DataBases;

import System.Enchant;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

@SuppressWarnings("restriction")
public class database implements Listener {

	private static String URL = null;
	private static Connection connection;
	private static Statement statement;
	
	public static void Enable() {
		try {
			Class.forName("org.sqlite.JDBC");
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		File F = new File(Enchant.Root_Folder, "EnchantWorld.db");
		FileConfiguration A = YamlConfiguration.loadConfiguration(F);
		
		try {
			F.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			A.load(F);
			A.save(F);
		} catch (IOException | InvalidConfigurationException e1) {
			e1.printStackTrace();
		}
		
		try {
			URL = F.toURL().toString();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		// The file URL carries a file: scheme that the SQLite URL does not use, so it is stripped;
		// for example, file:/x/EnchantWorld.db becomes jdbc:sqlite:/x/EnchantWorld.db.
		URL = "jdbc:sqlite:" + URL.replaceAll("file:", "");

		// The connection must exist before CreateTable, which runs on the shared statement.
		Connecting();
		try {
			CreateTable();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void Disable() {
		try {
			connection.close();
			statement.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}		
	}

	private static void Connecting() {
		try {
			connection = DriverManager.getConnection(URL);
			statement = connection.createStatement();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private static void CreateTable() throws SQLException {
		// The single column holds one world name per row and has no unique rule, so the add
		// command checks select before it inserts.
		String sql = "CREATE TABLE IF NOT EXISTS World (\n" + "world NOT NULL\n" + ");";
		statement.executeUpdate(sql);
	}

	public static void InputData(String World) {
		try {
			PreparedStatement pstmt = connection.prepareStatement("INSERT INTO World(world) VALUES(?)");
			pstmt.setString(1, World);
			pstmt.executeUpdate();
			pstmt.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void delete(String World) {
		try (PreparedStatement st = connection.prepareStatement("DELETE FROM World WHERE world = ?")) {
			st.setString(1, World);
			st.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the world column of the query result, and callers treat a null value or a thrown
	 * SQLException as a world that is not restricted.
	 */
	public static String select(String World) throws SQLException {
		try (PreparedStatement st = connection.prepareStatement("SELECT world FROM World WHERE world = ?")) {
			st.setString(1, World);
			ResultSet rs = st.executeQuery();
			return rs.getString("world");
		}
	}

	/**
	 * Collects every row of the table; on an SQL failure it prints the trace and returns null
	 * instead of a list.
	 */
	public static ArrayList<String> selectAll() {
		try {
			ResultSet rs = statement.executeQuery("SELECT world FROM World");
			ArrayList<String> worlds = new ArrayList<String>();
			while (rs.next()) {
				worlds.add(rs.getString("world"));
			}
			return worlds;
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}


}
