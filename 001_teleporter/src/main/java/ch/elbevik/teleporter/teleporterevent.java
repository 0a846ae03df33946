package ch.elbevik.teleporter;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Turns signs whose first line matches the sign prefix into teleporters: the second line picks a
 * fixed or random target, and the third line names it.
 */
public class teleporterevent implements Listener{
	
	private main plugin;
	
	public teleporterevent(main plugin){
		// Constructing this class also registers it, so a second instance would handle every event
		// twice.
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		this.plugin = plugin;
	}

	/*
	 * Handle the PlayerInteract-Event 
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent pie){
		/*
		 * Initalize different vars for the method
		 */
		Block b = pie.getClickedBlock();
		Player p = pie.getPlayer();
		// The action is tested before b is used, because the clicked block is null when the player
		// clicks air.
		Action a = pie.getAction();
		
		/* 
		 * If the player right-clicks a sign/wallsign, do the folowing
		 */
		if(a == Action.RIGHT_CLICK_BLOCK && (b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN)){
			/*
			 * Get the sign
			 */
			Sign s = (Sign) b.getState();
			/*
			 * If the first line is == the sign-prefix
			 */
			if(s.getLine(0).equalsIgnoreCase(plugin.signprefix)){
				/*
				 * If the second line is == the location-sign
				 */
				if(s.getLine(1).equalsIgnoreCase(plugin.locationsign)){
					/*
					 * If the location list contains the third line (the desired location)
					 */
					if(plugin.locationlist.contains(s.getLine(2))){
						/*
						 * If the player has the permission to use that sign
						 */
						if(p.hasPermission("teleporter.player.locationsign")){
							/*
							 * Send a message to the player, that he gets teleported
							 */
							p.sendMessage(plugin.prefix + " " + plugin.cooldown);
							/*
							 * Schedule a delayed task, which teleports the player
							 */
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								// This runs cooldownint*20 ticks later, so 3 gives 60 ticks, about
								// three seconds. The config is read only then, so edits made
								// during the wait take effect.
								@Override
								public void run() {
									/*
									 * Initialize different vars for this task
									 */
									final World w = Bukkit.getServer().getWorld(plugin.getConfig().getString("Config.Locations." + s.getLine(2) + ".world"));
									final double x = plugin.getConfig().getDouble("Config.Locations." + s.getLine(2) + ".x");
									final double y = plugin.getConfig().getDouble("Config.Locations." + s.getLine(2) + ".y");
									final double z = plugin.getConfig().getDouble("Config.Locations." + s.getLine(2) + ".z");
									// The Location constructor takes yaw before pitch.
									final float pi = (float) plugin.getConfig().getDouble("Config.Locations." + s.getLine(2) + ".pi");
									final float yaw = (float) plugin.getConfig().getDouble("Config.Locations." + s.getLine(2) + ".yaw");
									/*
									 * Teleport the player to the desired location
									 */
									p.teleport(new Location(w, x, y, z, yaw, pi));
									/*
									 * Play a little sound to the player
									 */
									Location loc = p.getLocation();
									// The location is taken after the teleport, so the sound plays
									// at the destination.
									p.playSound(loc, Sound.ITEM_PICKUP, 1.0f, 0.0f);
									/*
									 * Send a message, that the teleport was successful
									 */
									p.sendMessage(plugin.prefix + " " + plugin.teleportsuccessful);
								}
							}, plugin.cooldownint*20);
						} else { //If the player has no permission to use that sign:
							p.sendMessage(plugin.prefix + " " + plugin.noperm);
						}
					} else { //If the passed location did not exist:
						// Only the prefix and type lines ignore case. The list lookup for the
						// third line is case-sensitive, so a name that differs only in case ends
						// up here.
						p.sendMessage(plugin.prefix + " " + plugin.nolocation);
					}
				}
				
				/*
				 * If the second line is == the random-sign
				 */
				if(s.getLine(1).equalsIgnoreCase(ChatColor.stripColor(plugin.randomsign))){
					/*
					 * If the random location list contains the third line (the desired location)
					 */
					if(plugin.randomlocationlist.contains(s.getLine(2))){
						/*
						 * If the player has the permission to use that sign
						 */
						if(p.hasPermission("teleporter.player.randomsign")){
							/*
							 * Send a message to the player, that he gets teleported
							 */
							p.sendMessage(plugin.prefix + " " + plugin.cooldown);
							/*
							 * Schedule a delayed task, which teleports the player
							 */
							plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								@Override
								public void run() {
									/*
									 * Initialize different vars for this task
									 */
									int l = plugin.getConfig().getInt("Config.RandomLocationsAmount." + s.getLine(2));
									/*
									 * A list without points has nowhere to go
									 */
									if(l == 0){
										p.sendMessage(plugin.prefix + " " + plugin.tpcancelled);
										return;
									}
									Random rand = new Random();
									int random = rand.nextInt(l) + 1;
									// The chosen number is one segment of the key path, as in
									// Config.RandomLocations.<name>.1.world, so entries are keyed
									// by number from 1.
									final World w = plugin.getServer().getWorld(plugin.getConfig().getString("Config.RandomLocations." + s.getLine(2) + "." + random + ".world"));
									final double x = plugin.getConfig().getDouble("Config.RandomLocations." + s.getLine(2) + "." + random + ".x");
									final double y = plugin.getConfig().getDouble("Config.RandomLocations." + s.getLine(2) + "." + random + ".y");
									final double z = plugin.getConfig().getDouble("Config.RandomLocations." + s.getLine(2) + "." + random + ".z");
									final float pi = (float) plugin.getConfig().getDouble("Config.RandomLocations." + s.getLine(2) + "." + random + ".pi");
									final float yaw = (float) plugin.getConfig().getDouble("Config.RandomLocations." + s.getLine(2) + "." + random + ".yaw");
									/*
									 * Teleport the player to the desired location
									 */
									p.teleport(new Location(w, x, y, z, yaw, pi));
									/*
									 * Play a little sound to the player
									 */
									Location loc = p.getLocation();
									p.playSound(loc, Sound.ITEM_PICKUP, 1.0f, 0.0f);
									/*
									 * Send a message, that the teleport was successful
									 */
									p.sendMessage(plugin.prefix + " " + plugin.teleportsuccessful);
								}
							}, plugin.cooldownint*20);
						} else { //If the player has no permission to use that sign:
							p.sendMessage(plugin.prefix + " " + plugin.noperm);
						}
					} else { //If the passed location did not exist:
						p.sendMessage(plugin.prefix + " " + plugin.nolocation);
					}
				}
			}
		}
	}
	
	/*
	 * Handle the BlockPlace-Event 
	 */
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent bpe){
		/*
		 * Initalize different vars for the method
		 */
		Player p = bpe.getPlayer();
		Block b = bpe.getBlock();
		
		/* 
		 * If the player places a sign/wallsign, do the following
		 */
		if(b.getType() == Material.SIGN_POST || b.getType() == Material.WALL_SIGN){
			/*
			 * Get the Sign
			 */
			Sign s = (Sign) b.getState();
			/*
			 * If the first line is == the sign-prefix
			 */
			if(s.getLine(0).equalsIgnoreCase(plugin.signprefix)){
				/*
				 * If the player has the permission to build that sign
				 */
				if(p.hasPermission("teleporter.admin.createtpsigns")){
					/*
					 * Send a message, that the sign has been added
					 */
					p.sendMessage(plugin.prefix + " " + plugin.successfullyaddedtpsign);
					Location loc = p.getLocation();
					/*
					 * Play a little sound to the player
					 */
					p.playSound(loc, Sound.ITEM_PICKUP, 1.0f, 1.0f);
				} else { //If the player has no permission to build that sign:
					p.sendMessage(plugin.prefix + " " + plugin.noperm);
				}
			}
		}
	}
	
	/*
	 * Handle the SignChange-Event, where the text of a sign is set
	 */
	@EventHandler
	private void onSignChange(SignChangeEvent sce){
		Player p = sce.getPlayer();
		String first = sce.getLine(0);
		/*
		 * Only players with the permission to build teleport signs may write the sign-prefix
		 */
		if(first != null && first.equalsIgnoreCase(plugin.signprefix) && !p.hasPermission("teleporter.admin.createtpsigns")){
			// Cancelling keeps the text from being written. The prefix is matched ignoring case,
			// as in the interact handler, so no casing of it gets through.
			sce.setCancelled(true);
			p.sendMessage(plugin.prefix + " " + plugin.noperm);
		}
	}
	
}
