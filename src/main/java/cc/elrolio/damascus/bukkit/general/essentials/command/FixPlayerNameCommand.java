/*
 * Declares an empty command class with no labels or handlers.
 */
package cc.elrolio.damascus.bukkit.general.essentials.command;

@SuppressWarnings("unused")
public class FixPlayerNameCommand {
}
