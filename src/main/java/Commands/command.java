/*
 * Handles the Enchant_R command, which manages the restricted worlds kept by the database class.
 * Add and delete first check the stored set with a select lookup and then change it. List prints
 * every stored world, and name tells a player which world they stand in. The listener classes read
 * the same table to decide where high-level enchantments are blocked.
 */
package Commands;

import DataBases.database;

import java.sql.SQLException;
import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.Permission;

@SuppressWarnings("unused")
public class command implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (label.equalsIgnoreCase("Enchant_R")) {
			// Without the Enchant_R.* permission no subcommand runs, and only the missing
			// permission is reported.
			if (sender.hasPermission(new Permission("Enchant_R.*"))) {
				if (args.length == 0) {
					sender.sendMessage(
							"§a[ §fEnchant §a]§f /Enchant_R add [World_Name]\n" +
							"§a[ §fEnchant §a]§f /Enchant_R delete [World_Name]\n" +
							"§a[ §fEnchant §a]§f /Enchant_R list\n" +
							"§a[ §fEnchant §a]§f /Enchant_R name\n");
				} else {
					if (args[0].equalsIgnoreCase("add")) {
						// Exactly two arguments are needed, so a world name followed by extra
						// words falls to the retry message.
						if (args.length == 2) {
							String stored = null;
							// If the lookup throws, stored stays null and the world counts as not
							// yet stored, so add goes on to insert it.
							try {
								stored = database.select(args[1]);
							} catch (SQLException e) {
							}
							if (stored == null) {
								database.InputData(args[1]);
								sender.sendMessage("§a[ §fEnchant §a]§f\u00A7n " + args[1] + "§f세계가 추가되었습니다.");
							} else {
								sender.sendMessage("§a[ §fEnchant §a]§f 이미 제한된 세계입니다.");
							}
						} else {
							sender.sendMessage("§a[ §fEnchant §a]§f 명령어를 다시 확인해주세요.");
						}
					} else if (args[0].equalsIgnoreCase("delete")) {
						if (args.length == 2) {
							String stored = null;
							try {
								stored = database.select(args[1]);
							} catch (SQLException e) {
							}
							// A lookup that throws also lands here, so delete then reports the
							// world as not restricted.
							if (stored != null) {
								database.delete(args[1]);
								sender.sendMessage("§a[ §fEnchant §a]§f §n" + args[1] + "§f세계의 제한이 해제되었습니다.");
							} else {
								sender.sendMessage("§a[ §fEnchant §a]§f 제한된 세계가 아닙니다.");
							}
						} else {
							sender.sendMessage("§a[ §fEnchant §a]§f 명령어를 다시 확인해주세요.");
						}
					} else if (args[0].equalsIgnoreCase("list")) {
						sender.sendMessage("§a[ §fEnchant §a]§f 제한된 세계 목록: ");
						ArrayList<String> worlds = database.selectAll();
						if (worlds.size() >= 1) {
							for (String world : worlds) {
								sender.sendMessage(" - " + world);
							}
							sender.sendMessage("§a[ §fEnchant §a]§f 출력완료");
						} else {
							sender.sendMessage("§a[ §fEnchant §a]§f 제한된 세계가 없습니다.");
						}
						
					} else if (args[0].equalsIgnoreCase("name") && sender instanceof Player) {
						sender.sendMessage("§a[ §fEnchant §a]§f 서있는 세계의 이름 : " + ((Player) sender).getWorld().getName());
					}
				}
			} else {
				sender.sendMessage("§a[ §fEnchant §a]§f 권한부족 : Enchant_R.*");
			}
		}
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}
}
