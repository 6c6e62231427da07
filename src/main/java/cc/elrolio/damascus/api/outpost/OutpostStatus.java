package cc.elrolio.damascus.api.outpost;

/**
 * An enum that represents the status of an outpost.
 */
public enum OutpostStatus {
  /**
   * Capture states an outpost moves through; new outposts start as NEUTRAL.
   */
  CONTROLLED,
  CONTROLLING,
  CONTESTED,
  NEUTRALIZING,
  NEUTRAL,
}
