package cc.elrolio.damascus.api.outpost;

/**
 * An enum that represents the type of an outpost.
 */
public enum OutpostType {
  /**
   * Where an outpost sits; the constant's name also forms the outpost id.
   */
  ROAD,
  NETHER,
  END,
  KITMAP,
}
