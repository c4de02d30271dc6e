/*
 * Maps a fixed set of block kinds to prepared Bukkit BlockData, one instance per constant, with
 * two-block plants split into a bottom and a top constant. Each constant's data is built through
 * Bukkit.createBlockData when the enum first loads, so that needs a running Bukkit server.
 * fromMaterial goes the other way, from a block's Material to the first matching constant.
 */
package com.zalvitix.worldtools;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.data.Bisected;
import org.bukkit.block.data.Bisected.Half;
import org.bukkit.block.data.BlockData;

public enum Element {
	AIR(Bukkit.createBlockData(Material.AIR)),
	CAVE_AIR(Bukkit.createBlockData(Material.CAVE_AIR)),
	DIRT(Bukkit.createBlockData(Material.DIRT)),
	GRASS_BLOCK(Bukkit.createBlockData(Material.GRASS_BLOCK)),
	COARSE_DIRT(Bukkit.createBlockData(Material.COARSE_DIRT)),
	SAND(Bukkit.createBlockData(Material.SAND)),
	RED_SAND(Bukkit.createBlockData(Material.RED_SAND)),
	GRAY_CONCRETE_POWDER(Bukkit.createBlockData(Material.GRAY_CONCRETE_POWDER)),
	LIGHT_GRAY_CONCRETE_POWDER(Bukkit.createBlockData(Material.LIGHT_GRAY_CONCRETE_POWDER)),
	FARMLAND(Bukkit.createBlockData(Material.FARMLAND)),
	WATER(Bukkit.createBlockData(Material.WATER)),
	LAVA(Bukkit.createBlockData(Material.LAVA)),
	DIAMOND_ORE(Bukkit.createBlockData(Material.DIAMOND_ORE)),
	GOLD_ORE(Bukkit.createBlockData(Material.GOLD_ORE)),
	COAL_ORE(Bukkit.createBlockData(Material.COAL_ORE)),
	IRON_ORE(Bukkit.createBlockData(Material.IRON_ORE)),
	LAPIS_ORE(Bukkit.createBlockData(Material.LAPIS_ORE)),
	EMERALD_ORE(Bukkit.createBlockData(Material.EMERALD_ORE)),
	REDSTONE_ORE(Bukkit.createBlockData(Material.REDSTONE_ORE)),
	GRANITE(Bukkit.createBlockData(Material.GRANITE)),
	GRAVEL(Bukkit.createBlockData(Material.GRAVEL)),
	STONE(Bukkit.createBlockData(Material.STONE)),
	DIORITE(Bukkit.createBlockData(Material.DIORITE)),
	ANDESITE(Bukkit.createBlockData(Material.ANDESITE)),
	BEDROCK(Bukkit.createBlockData(Material.BEDROCK)),
	SANDSTONE(Bukkit.createBlockData(Material.SANDSTONE)),
	GRASS(Bukkit.createBlockData(Material.GRASS)),
	/**
	 * These casts need the material's data to be Bisected; if it is not, the enum fails to load
	 * with a ClassCastException.
	 */
	TALL_GRASS_BOTTOM((Bisected)Bukkit.createBlockData(Material.TALL_GRASS), Half.BOTTOM),
	TALL_GRASS_TOP((Bisected)Bukkit.createBlockData(Material.TALL_GRASS), Half.TOP),
	FERN(Bukkit.createBlockData(Material.FERN)),
	TALL_FERN_BOTTOM((Bisected)Bukkit.createBlockData(Material.LARGE_FERN), Half.BOTTOM),
	TALL_FERN_TOP((Bisected)Bukkit.createBlockData(Material.LARGE_FERN), Half.TOP),
	FLOWER_ALLIUM(Bukkit.createBlockData(Material.ALLIUM)),
	FLOWER_AZURE_BLUET(Bukkit.createBlockData(Material.AZURE_BLUET)),
	FLOWER_BLUE_ORCHID(Bukkit.createBlockData(Material.BLUE_ORCHID)),
	FLOWER_CORNFLOWER(Bukkit.createBlockData(Material.CORNFLOWER)),
	FLOWER_DANDELION(Bukkit.createBlockData(Material.DANDELION)),
	FLOWER_LILAC_BOTTOM((Bisected)Bukkit.createBlockData(Material.LILAC), Half.BOTTOM),
	FLOWER_LILAC_TOP((Bisected)Bukkit.createBlockData(Material.LILAC), Half.TOP),
	FLOWER_LILY_OF_THE_VALLEY(Bukkit.createBlockData(Material.LILY_OF_THE_VALLEY)),
	FLOWER_OXEYE_DAISY(Bukkit.createBlockData(Material.OXEYE_DAISY)),
	FLOWER_PEONY_BOTTOM((Bisected)Bukkit.createBlockData(Material.PEONY), Half.BOTTOM),
	FLOWER_PEONY_TOP((Bisected)Bukkit.createBlockData(Material.PEONY), Half.TOP),
	FLOWER_POPPY(Bukkit.createBlockData(Material.POPPY)),
	FLOWER_ROSE_BUSH_BOTTOM((Bisected)Bukkit.createBlockData(Material.ROSE_BUSH), Half.BOTTOM),
	FLOWER_ROSE_BUSH_TOP((Bisected)Bukkit.createBlockData(Material.ROSE_BUSH), Half.TOP),
	FLOWER_SUNFLOWER_BOTTOM((Bisected)Bukkit.createBlockData(Material.SUNFLOWER), Half.BOTTOM),
	FLOWER_SUNFLOWER_TOP((Bisected)Bukkit.createBlockData(Material.SUNFLOWER), Half.TOP),
	FLOWER_PINK_TULIP(Bukkit.createBlockData(Material.PINK_TULIP)),
	FLOWER_ORANGE_TULIP(Bukkit.createBlockData(Material.ORANGE_TULIP)),
	FLOWER_WHITE_TULIP(Bukkit.createBlockData(Material.WHITE_TULIP)),
	FLOWER_RED_TULIP(Bukkit.createBlockData(Material.RED_TULIP)),
	CACTUS(Bukkit.createBlockData(Material.CACTUS));
	
	/**
	 * Built once per constant and handed out as is, so every caller shares this same object.
	 */
	private BlockData data;
	
	private Element(BlockData data){
		this.data = data;
	}
	
	/**
	 * Sets the half on the fresh data before keeping it, so the bottom and top constants of one
	 * plant hold separate data objects that differ only in half.
	 */
	private Element(Bisected data, Half half) {
		data.setHalf(half);
		this.data = data;
	}
	
	/**
	 * Returns the stored object rather than a copy; changing it changes this constant's block data
	 * for every later placement.
	 */
	public final BlockData getData() {
		return this.data;
	}
	
	/**
	 * Scans the constants in declaration order and returns the first whose data has the given
	 * material. Only the material is compared, so Material.TALL_GRASS yields TALL_GRASS_BOTTOM and
	 * never TALL_GRASS_TOP, because the bottom is declared first.
	 */
	public static Element fromMaterial(Material material) {
		if(material == null) throw new NullPointerException();
		for(Element g : values()) {
			if(g.getData().getMaterial().equals(material)) return g;
		}
		// No constant matches, for example a material such as OAK_LOG that is not listed; callers
		// get null, not an exception.
		return null;
	}
}
