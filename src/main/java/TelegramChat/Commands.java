/*
 * Handles /telegramchat for players holding telegramchat.* and dispatches on the argument count.
 * With no arguments it prints usage, with one it runs listids or reload, and with two it runs add
 * or remove on the ChatIds list. Console senders are refused before the permission check. Each
 * edit reads the list, changes it, writes it back with set, saves, re-reads the file and rebuilds
 * the Bot, so ChatHandler sends to the new ids.
 */
package TelegramChat;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(cmd.getName().equalsIgnoreCase("telegramchat")){

            if(!(sender instanceof Player)){
                sender.sendMessage(Main.getInstance().getPrefix() + "§7You must be a player to use this command!");
                return true;
            }

            if(sender.hasPermission("telegramchat.*")){

                // The argument counts are tested separately, so a subcommand given the wrong count
                // (add with no id, for example) gets no reply but still returns true.
                if(args.length == 0){
                    sender.sendMessage(Main.getInstance().getPrefix() + "§7/telegramchat add <id>");
                    sender.sendMessage(Main.getInstance().getPrefix() + "§7/telegramchat remove <id>");
                    sender.sendMessage(Main.getInstance().getPrefix() + "§7/telegramchat listids");
                    sender.sendMessage(Main.getInstance().getPrefix() + "§7/telegramchat reload");
                }
                if(args.length == 1){
                    if(args[0].equalsIgnoreCase("listids")){
                        // The header depends on whether the list is empty; with an empty list the
                        // loop below prints nothing.
                        if(!Main.getInstance().getConfig().getStringList("ChatIds").isEmpty()){
                            sender.sendMessage(Main.getInstance().getPrefix() + "§aLoading List of all Chat Ids..");
                        }else{
                            sender.sendMessage(Main.getInstance().getPrefix() + "§cNo Chat Id available!");
                        }
                        for(String id : Main.getInstance().getConfig().getStringList("ChatIds")){
                            sender.sendMessage(Main.getInstance().getPrefix() + "§7# §e" + id);
                        }
                    }
                    if(args[0].equalsIgnoreCase("reload")){
                        sender.sendMessage(Main.getInstance().getPrefix() + "§aReloading..");
                        // With true the defaults are applied without saving, then the file is
                        // re-read and the Bot rebuilt from it.
                        Main.getInstance().getConfiguration().reload(true);
                        // Bot keeps the token and ids it was constructed with, so it must be
                        // rebuilt to use the re-read config.
                        Main.getInstance().reloadBot();
                        sender.sendMessage(Main.getInstance().getPrefix() + "§aReloading complete.");
                    }
                }
                if(args.length == 2){
                    if(args[0].equalsIgnoreCase("add")){
                        String id = args[1];
                        List<String> ids = Main.getInstance().getConfig().getStringList("ChatIds");
                        // The contains check runs first, so a duplicate short-circuits to false
                        // and is never appended; adding 12345 twice gives "already in use" the
                        // second time.
                        boolean added = !ids.contains(id) && ids.add(id);

                        if(added){
                            sender.sendMessage(Main.getInstance().getPrefix() + "§aChat Id <§e" + id + "§a> has been added!");
                            // Order matters: set updates the in-memory config, saveConfig writes
                            // it to the file, reloadConfig re-reads that file, and reloadBot then
                            // builds from the fresh values.
                            Main.getInstance().getConfig().set("ChatIds", ids);
                            Main.getInstance().saveConfig();
                            Main.getInstance().reloadConfig();
                            Main.getInstance().reloadBot();
                        }else{
                            sender.sendMessage(Main.getInstance().getPrefix() + "§cChat Id <§e" + id + "§c> is already in use!");
                        }
                    }
                    if(args[0].equalsIgnoreCase("remove")){
                        String id = args[1];
                        List<String> ids = Main.getInstance().getConfig().getStringList("ChatIds");
                        // remove(Object) drops only the first equal entry and returns false when
                        // the id is absent, which selects the "not in use" reply.
                        boolean removed = ids.remove(id);

                        if(removed){
                            sender.sendMessage(Main.getInstance().getPrefix() + "§aChat Id <§e" + id + "§a> has been removed!");
                            Main.getInstance().getConfig().set("ChatIds", ids);
                            Main.getInstance().saveConfig();
                            Main.getInstance().reloadConfig();
                            Main.getInstance().reloadBot();
                        }else{
                            sender.sendMessage(Main.getInstance().getPrefix() + "§cChat Id <§e" + id + "§c> is not in use!");
                        }
                    }
                }

            }else{
                sender.sendMessage(Main.getInstance().getPrefix() + "§cYou do not have the permission to execute this command!");
            }
            // Every telegramchat invocation returns true, so Bukkit never prints the command's
            // usage text itself.
            return true;

        }

        return false;
    }
}
