/*
 * Tests the enchant-restriction plugin end to end against the stub server: each test loads the
 * compiled plugin, drives it through Bukkit.dispatchCommand or PluginManager.callEvent, and checks
 * the text captured from System.out and whether the event was cancelled. The stub player and its
 * connection print to standard output, so redirecting System.out is how replies are seen. The
 * database file is deleted before and after each test so stored worlds never carry over, and admin
 * is made op so it passes permission checks.
 */
import static org.junit.jupiter.api.Assertions.*;

import DataBases.database;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.DriverManager;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class EnchantTest {
	/**
	 * Collects all output while System.out is redirected; run and fire reset it so each returns
	 * only the output of its own call.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * The real stream, put back in stop.
	 */
	private final PrintStream console = System.out;
	private final CraftPlayer admin = new CraftPlayer("admin");
	/**
	 * Where the plugin keeps its SQLite data; one test opens it directly through the jdbc:sqlite
	 * driver.
	 */
	private final File db = new File("target/Enchant/EnchantWorld.db");

	@BeforeEach
	public void load() throws Exception {
		// Removes a database left by an earlier run so each test starts with no restricted worlds.
		db.delete();
		// Redirected before the plugin loads so anything printed in onEnable is captured too;
		// autoflush makes each println visible at once.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// The stub reads plugin.yml from the compiled classes and enables the main class, so the
		// plugin must be built first.
		Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		// The stub player's hasPermission returns this flag, so admin passes every check while a
		// fresh player such as guest fails.
		admin.op = true;
	}

	@AfterEach
	public void stop() {
		// Runs onDisable and clears commands and listeners so the next load starts from an empty
		// manager.
		Bukkit.getPluginManager().disablePlugins();
		System.setOut(console);
		db.delete();
	}

	/**
	 * Decoded as UTF-8 so the non-ASCII text and § colour codes compare intact.
	 */
	private String run(CraftPlayer sender, String line) throws Exception {
		out.reset();
		Bukkit.dispatchCommand(sender, line);
		return out.toString("UTF-8");
	}

	private String fire(Event event) throws Exception {
		out.reset();
		Bukkit.getPluginManager().callEvent(event);
		// With the outcome as prefix, an uncancelled event that printed nothing equals exactly
		// "allowed ".
		return (event.isCancelled() ? "cancelled " : "allowed ") + out.toString("UTF-8");
	}

	private ItemStack item(Material type, int level) {
		ItemStack item = new ItemStack(type);
		// The unsafe variant puts no cap on level, letting tests pick 9 and 10 either side of the
		// limit.
		item.addUnsafeEnchantment("DURABILITY", level);
		return item;
	}

	@Test
	public void loadKeepsWorldsAcrossRestart() throws Exception {
		// onEnable during load must already have created the file.
		assertTrue(db.isFile());
		database.InputData("kept");
		// Disabling and reloading acts as a restart; the world stored above must be read back from
		// the file.
		Bukkit.getPluginManager().disablePlugins();
		Bukkit.getPluginManager().loadPlugin(new File("target/classes"));
		assertTrue(run(admin, "Enchant_R list").contains(" - kept"));
	}

	@Test
	public void helpListsFourLines() throws Exception {
		String help = run(admin, "/enchant_r");
		// Each subcommand must appear as its own line ending in a newline.
		for (String sub : new String[] { "add [World_Name]", "delete [World_Name]", "list", "name" }) {
			assertTrue(help.contains("/Enchant_R " + sub + "\n"), sub);
		}
	}

	@Test
	public void addStoresOnce() throws Exception {
		assertTrue(run(admin, "Enchant_R add w").contains("w§f세계가 추가되었습니다."));
		// A second add of the same world is refused rather than stored twice.
		assertTrue(run(admin, "Enchant_R add w").contains("이미 제한된 세계입니다."));
		// add without a world name gets the usage error.
		assertTrue(run(admin, "Enchant_R add").contains("명령어를 다시 확인해주세요."));
	}

	@Test
	public void deleteLiftsStoredWorld() throws Exception {
		run(admin, "Enchant_R add w");
		assertTrue(run(admin, "Enchant_R delete w").contains("w§f세계의 제한이 해제되었습니다."));
		assertTrue(run(admin, "Enchant_R delete w").contains("제한된 세계가 아닙니다."));
		assertTrue(run(admin, "Enchant_R delete w x").contains("명령어를 다시 확인해주세요."));
	}

	@Test
	public void listPrintsWorldsThenDone() throws Exception {
		assertTrue(run(admin, "Enchant_R list").contains("제한된 세계가 없습니다."));
		run(admin, "Enchant_R add a");
		run(admin, "Enchant_R add b");
		// Each player line is prefixed with [admin], so consecutive lines join with "\n[admin] ";
		// worlds come back in the order added, then the closing line.
		assertTrue(run(admin, "Enchant_R list").contains(" - a\n[admin]  - b\n[admin] §a[ §fEnchant §a]§f 출력완료"));
	}

	@Test
	public void nameShowsSendersWorld() throws Exception {
		// getWorld returns this field, so the reply names the world set here.
		admin.world = new World("nether");
		assertEquals("[admin] §a[ §fEnchant §a]§f 서있는 세계의 이름 : nether\n", run(admin, "Enchant_R name"));
	}

	@Test
	public void senderWithoutPermissionIsRefused() throws Exception {
		// guest is not op and is refused; the empty list afterwards shows nothing was stored.
		assertEquals("[guest] §a[ §fEnchant §a]§f 권한부족 : Enchant_R.*\n", run(new CraftPlayer("guest"), "Enchant_R add w"));
		assertTrue(run(admin, "Enchant_R list").contains("제한된 세계가 없습니다."));
	}

	@Test
	public void useOfLevelTenIsBlockedInRestrictedWorld() throws Exception {
		run(admin, "Enchant_R add world");
		// The refusal goes to the action bar, which the stub connection prints with the "admin
		// action bar" tag.
		assertEquals("cancelled [admin action bar] §a인챈트§f가 §c§n10§f을 넘은건 사용이 불가능합니다.\n",
				fire(new PlayerInteractEvent(admin, item(Material.DIAMOND_SWORD, 10))));
		// Level 9 passes, so 10 is the first blocked level.
		assertEquals("allowed ", fire(new PlayerInteractEvent(admin, item(Material.DIAMOND_SWORD, 9))));
		admin.world = new World("free");
		// The same item passes in an unlisted world, so the check depends on the player's world.
		assertEquals("allowed ", fire(new PlayerInteractEvent(admin, item(Material.DIAMOND_SWORD, 10))));
		// Deleting through a separate JDBC connection and getting 1 row shows add stored exactly
		// one world.
		assertEquals(1, DriverManager.getConnection("jdbc:sqlite:" + db).createStatement().executeUpdate("DELETE FROM World"));
	}

	@Test
	public void attackWithLevelTenIsBlocked() throws Exception {
		run(admin, "Enchant_R add world");
		// This event carries only the damager, so the plugin has to read the weapon from the
		// player's held item.
		admin.item = item(Material.DIAMOND_SWORD, 10);
		assertTrue(fire(new EntityDamageByEntityEvent(admin)).startsWith("cancelled [admin action bar]"));
	}

	@Test
	public void puttingOnLevelTenArmourIsBlocked() throws Exception {
		run(admin, "Enchant_R add world");
		ItemStack helmet = item(Material.DIAMOND_HELMET, 10);
		// Shift-clicking a helmet from a container and clicking one into an armour slot both count
		// as equipping it.
		assertTrue(fire(new InventoryClickEvent(admin, ClickType.SHIFT_RIGHT, SlotType.CONTAINER, helmet)).startsWith("cancelled"));
		assertTrue(fire(new InventoryClickEvent(admin, ClickType.LEFT, SlotType.ARMOR, helmet)).startsWith("cancelled"));
		ItemStack sword = item(Material.DIAMOND_SWORD, 10);
		// A sword cannot be worn, so shift-clicking it at level 10 passes.
		assertEquals("allowed ", fire(new InventoryClickEvent(admin, ClickType.SHIFT_LEFT, SlotType.CONTAINER, sword)));
	}
}
