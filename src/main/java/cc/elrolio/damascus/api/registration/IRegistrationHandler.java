package cc.elrolio.damascus.api.registration;

/**
 * Each implementation chooses for itself which objects registerObjects sets up.
 */
public interface IRegistrationHandler {

  /**
   * Registers the objects this handler is responsible for.
   */
  void registerObjects();

}
