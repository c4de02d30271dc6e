/*
 * Lists the small plants PaliaCraft can place and turns each into a new ElementSchematic on
 * request. getSchematic gives every plant the same soil grounds, air mediums and digger flag. A
 * switch then sets the plant's own cells: one at (0,0,0) for single plants, or a bottom at (0,0,0)
 * and a top at (0,1,0) for two-part ones. CACTUS also gets a sand-type ground set instead.
 * VegetationType.pickSmallPlant is the shown caller.
 */
package com.zalvitix.worldtools;

import java.util.HashSet;
import java.util.Set;

/**
 * Enumerates the type of small plants in PaliaCraft
 */
public enum SmallPlant {

  CACTUS,
  GRASS,
  TALL_GRASS,
  FERN,
  TALL_FERN,
  FLOWER_ALLIUM,
  FLOWER_AZURE_BLUET,
  FLOWER_BLUE_ORCHID,
  FLOWER_CORNFLOWER,
  FLOWER_DANDELION,
  FLOWER_LILAAC,
  FLOWER_LILY_OF_THE_VALLEY,
  FLOWER_OXEYE_DAISY,
  FLOWER_PEONY,
  FLOWER_POPPY,
  FLOWER_ROSE_BUSH,
  FLOWER_SUNFLOWER,
  FLOWER_PINK_TULIP,
  FLOWER_ORANGE_TULIP,
  FLOWER_WHITE_TULIP,
  FLOWER_RED_TULIP;

  /**
   * Returns a schematic built around this SmallPlant enum
   *
   * @return the schematic of this plant
   */
  public final ElementSchematic getSchematic() {
    // A new schematic is built on each call, named after the constant (for example FLOWER_PEONY),
    // with sizes 1, 2, 1; the two-part plants below also write the cell (0,1,0).
    ElementSchematic schematic = new ElementSchematic(this.toString(), 1, 2, 1, new int[] { 0, 0, 0 });
    Set<Element> grounds = new HashSet<>();
    grounds.add(Element.GRASS_BLOCK);
    grounds.add(Element.DIRT);
    grounds.add(Element.COARSE_DIRT);
    grounds.add(Element.FARMLAND);
    Set<Element> mediums = new HashSet<>();
    mediums.add(Element.AIR);
    mediums.add(Element.CAVE_AIR);
    schematic.setGrounds(grounds);
    schematic.setMediums(mediums);
    // AIR is set before the switch, so the plant cells written in the cases come after it; a
    // single-cell plant such as GRASS writes nothing at (0,1,0).
    schematic.set(Element.AIR);
    schematic.setDigger(false);

    // Every constant has a case here, so only a constant without a case would reach default and
    // keep the AIR-only schematic.
    switch (this) {
    case CACTUS:
      schematic.set(Element.CACTUS, 0, 0, 0);
      schematic.set(Element.CACTUS, 0, 1, 0);
      // CACTUS passes sand, red sand and sandstone to setGrounds in place of the soil set given
      // above, and stacks two cactus cells.
      Set<Element> cactusGrounds = new HashSet<>();
      cactusGrounds.add(Element.SAND);
      cactusGrounds.add(Element.RED_SAND);
      cactusGrounds.add(Element.SANDSTONE);
      schematic.setGrounds(cactusGrounds);
      break;
    case FERN:
      schematic.set(Element.FERN, 0, 0, 0);
      break;
    case FLOWER_AZURE_BLUET:
      schematic.set(Element.FLOWER_AZURE_BLUET, 0, 0, 0);
      break;
    case FLOWER_ALLIUM:
      schematic.set(Element.FLOWER_ALLIUM, 0, 0, 0);
      break;
    case FLOWER_BLUE_ORCHID:
      schematic.set(Element.FLOWER_BLUE_ORCHID, 0, 0, 0);
      break;
    case FLOWER_CORNFLOWER:
      schematic.set(Element.FLOWER_CORNFLOWER, 0, 0, 0);
      break;
    case FLOWER_DANDELION:
      schematic.set(Element.FLOWER_DANDELION, 0, 0, 0);
      break;
    case FLOWER_LILAAC:
      schematic.set(Element.FLOWER_LILAC_BOTTOM, 0, 0, 0);
      schematic.set(Element.FLOWER_LILAC_TOP, 0, 1, 0);
      break;
    case FLOWER_LILY_OF_THE_VALLEY:
      schematic.set(Element.FLOWER_LILY_OF_THE_VALLEY, 0, 0, 0);
      break;
    case FLOWER_ORANGE_TULIP:
      schematic.set(Element.FLOWER_ORANGE_TULIP, 0, 0, 0);
      break;
    case FLOWER_OXEYE_DAISY:
      schematic.set(Element.FLOWER_OXEYE_DAISY, 0, 0, 0);
      break;
    case FLOWER_PEONY:
      schematic.set(Element.FLOWER_PEONY_BOTTOM, 0, 0, 0);
      schematic.set(Element.FLOWER_PEONY_TOP, 0, 1, 0);
      break;
    case FLOWER_PINK_TULIP:
      schematic.set(Element.FLOWER_PINK_TULIP, 0, 0, 0);
      break;
    case FLOWER_POPPY:
      schematic.set(Element.FLOWER_POPPY, 0, 0, 0);
      break;
    case FLOWER_RED_TULIP:
      schematic.set(Element.FLOWER_RED_TULIP, 0, 0, 0);
      break;
    case FLOWER_ROSE_BUSH:
      schematic.set(Element.FLOWER_ROSE_BUSH_BOTTOM, 0, 0, 0);
      schematic.set(Element.FLOWER_ROSE_BUSH_TOP, 0, 1, 0);
      break;
    case FLOWER_SUNFLOWER:
      schematic.set(Element.FLOWER_SUNFLOWER_BOTTOM, 0, 0, 0);
      schematic.set(Element.FLOWER_SUNFLOWER_TOP, 0, 1, 0);
      break;
    case FLOWER_WHITE_TULIP:
      schematic.set(Element.FLOWER_WHITE_TULIP, 0, 0, 0);
      break;
    case GRASS:
      schematic.set(Element.GRASS, 0, 0, 0);
      break;
    case TALL_FERN:
      schematic.set(Element.TALL_FERN_BOTTOM, 0, 0, 0);
      schematic.set(Element.TALL_FERN_TOP, 0, 1, 0);
      break;
    case TALL_GRASS:
      schematic.set(Element.TALL_GRASS_BOTTOM, 0, 0, 0);
      schematic.set(Element.TALL_GRASS_TOP, 0, 1, 0);
      break;
    default:
      break;
    }
    return schematic;
  }
}
