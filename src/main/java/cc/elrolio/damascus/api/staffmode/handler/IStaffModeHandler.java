/*
 * Contract for putting players into and out of staff mode, checking membership by UUID, letting
 * one player inspect another, and reaching the handler that manages staff mode items.
 */
package cc.elrolio.damascus.api.staffmode.handler;

import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;
import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface IStaffModeHandler extends IBoundModule, IUnloadable {

    void enableStaffMode(Player player);

    void disableStaffMode(Player player);

    boolean isInStaffMode(UUID uniqueId);

    void inspectPlayer(Player source, Player target);

    IStaffModeItemHandler getStaffModeItemHandler();
}
