/*
 * Runs the strawberry command for players with teapot.strawberry. It puts a water potion in their
 * hand, adds absorption and fast digging effects, and records them in a cooldown list that belongs
 * to this executor only. A delayed task on the server thread clears the entry. Non-players get an
 * error and true; players who fail the label, permission or cooldown test drop through to the
 * closing checks and get false.
 */
package m.s.main.teas;

import java.util.ArrayList;

import m.s.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.potion.PotionType;

public class Strawberry implements CommandExecutor{

	// players who used the command recently; kept across invocations
	private final ArrayList<Player> cooldown = new ArrayList<Player>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		@SuppressWarnings("deprecation")
		Potion tea = new Potion(PotionType.WATER);
		

		if (!(sender instanceof Player)) {
			 
			sender.sendMessage("TeaPot: You must be a player to execute this command");          
			return true;
        }
		
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (label.equalsIgnoreCase("strawberry") && p.hasPermission("teapot.strawberry")) 
			{
				if (cooldown.contains(p)){
				    p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You cannot use this command untill cooldown whites out");
			    }
			    if (!cooldown.contains(p)){  
				
				p.setItemInHand(tea.toItemStack(1));
				p.addPotionEffect(new PotionEffect(PotionEffectType.ABSORPTION,1000,2));
				// FAST_DIGGING uses amplifier 4, which is level V, for 1000 ticks; amplifiers
				// count from zero and 20 ticks make a second.
				p.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING,1000,4));
				Material.POTION.isEdible();
				p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.GREEN + "You have got your tea, enjoy");
				

				// The player is added before the task is scheduled; the task removes that same
				// Player object 36000 ticks later, 30 minutes at 20 ticks per second.
				cooldown.add(p);
				Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
					public void run() {	
						cooldown.remove(p);	
					}		
				}, 36000L);
				return true;	
			
			    }
		   }
		}
		
	
		if (!(sender.hasPermission("teapot.strawberry"))){
			sender.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You have insufficient permissions");
		   
		}
		
		if (!(sender instanceof Player)) {
			 
		sender.sendMessage("TeaPot: You must be a player to execute this command");
		}
		 
		
				return false;
		
	}
}
