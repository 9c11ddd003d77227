/*
 * Serves the mint command. A player holding teapot.mint has the held item replaced by a water
 * potion, receives jump and speed effects, and is added to this executor's own cooldown list. A
 * synchronous delayed task later takes the player back off the list. Non-player senders are told
 * so and get true; each other rejected case ends at the trailing permission check and returns
 * false.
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

public class Mint implements CommandExecutor{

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
			if (label.equalsIgnoreCase("mint") && p.hasPermission("teapot.mint")) 
			{
				// The cooldown message is sent here, and the guard below then skips the grant, so
				// control reaches the final checks.
				if (cooldown.contains(p)){
				    p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You cannot use this command untill cooldown whites out");
			    }
			    if (!cooldown.contains(p)){  
				
				p.setItemInHand(tea.toItemStack(1));
				// Both effects last 1000 ticks, which is 50 seconds at 20 ticks per second, at
				// amplifier 2, which is level III because amplifiers start at zero.
				p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP,1000,2));
				p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,1000,2));
				Material.POTION.isEdible();
				p.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.GREEN + "You have got your tea, enjoy");
				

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
		
	
		if (!(sender.hasPermission("teapot.mint"))){
			sender.sendMessage(ChatColor.DARK_AQUA + "TeaPot:" + ChatColor.DARK_RED + "You have insufficient permissions");
		   
		}
		
		if (!(sender instanceof Player)) {
			 
		sender.sendMessage("TeaPot: You must be a player to execute this command");
		}
		 
		
				return false;
		
	}
}
