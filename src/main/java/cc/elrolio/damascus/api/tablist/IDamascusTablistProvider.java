package cc.elrolio.damascus.api.tablist;

/**
 * Tab list provider with a setup and teardown step.
 */
public interface IDamascusTablistProvider {
  /**
   * Load resources and such for the tab to work
   */
  void initialize();

  /**
   * Releases what initialize set up.
   */
  void cleanUp();
}
