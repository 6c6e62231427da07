/*
 * Unchecked exception for a wrong module given to a save processor; its message names the expected
 * id first.
 */
package cc.elrolio.damascus.api.data.exception;

public class InvalidModuleInSaveProcessorException extends RuntimeException {

    public InvalidModuleInSaveProcessorException(String passedModuleId, String expectedId) {
        super("Invalid module passed to save processor: " + expectedId + " provided type: " + passedModuleId);
    }
}
