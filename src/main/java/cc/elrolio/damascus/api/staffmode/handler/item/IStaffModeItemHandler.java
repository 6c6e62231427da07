/*
 * Contract for a loadable registry of staff mode items that can be added, removed, and looked up
 * either by inventory slot or by string id.
 */
package cc.elrolio.damascus.api.staffmode.handler.item;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.staffmode.wrapper.StaffModeItem;

import java.util.Collection;

public interface IStaffModeItemHandler extends ILoadable {

    void registerItem(StaffModeItem modeItem);

    void unregisterItem(StaffModeItem modeItem);

    StaffModeItem getStaffModeItem(int slot);

    StaffModeItem getStaffModeItem(String itemId);

    Collection<StaffModeItem> getStaffModeItems();
}
