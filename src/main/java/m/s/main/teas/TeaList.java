/*
 * Answers the tealist command. A sender with teapot.list who passes list as the first argument
 * gets the tea names. With that permission, any other argument or none returns true silently;
 * without it, the sender gets a permission error.
 */
package m.s.main.teas;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeaList implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("teapot.list")){
	    if (args.length > 0 && args[0].equalsIgnoreCase("list")){
			sender.sendMessage(ChatColor.DARK_GREEN + "This are all teas you can drink:" +ChatColor.YELLOW + "Mint, Dark Tea, Strawberry and Lavander" + ChatColor.DARK_RED + "More coming soon!");
	    } 
	        return true;
		} 
	    if (!sender.hasPermission("teapot.list")){
	       	sender.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You have insufficient permissions");
		    return true;
	    }
		   
		
		return false;
	    
	}
}
