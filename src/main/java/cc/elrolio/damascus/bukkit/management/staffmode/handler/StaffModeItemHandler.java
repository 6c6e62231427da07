/*
 * Keeps the ordered list of items given to players in staff mode and finds them by slot or by
 * display name. load builds nine items from StaffModeConfig and registers them in a fixed order.
 * Each item has a material name, display name, lore, slot and a fixed key string. StaffModeHandler
 * reads the list through getStaffModeItems and skips the item keyed damascus-vanish-disabled-item,
 * so that key string must match in both places.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.handler;

import cc.elrolio.damascus.api.staffmode.handler.item.IStaffModeItemHandler;
import cc.elrolio.damascus.api.staffmode.wrapper.StaffModeItem;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.ArrayList;
import java.util.List;

public class StaffModeItemHandler implements IStaffModeItemHandler {
    /**
     * Order matters: both lookups return the first match, and enableStaffMode places items in this
     * order. Duplicates are allowed, so calling load twice registers every item twice.
     */
    private final List<StaffModeItem> items = new ArrayList<>();

    @Override
    public void registerItem(StaffModeItem staffModeItem) {
        this.items.add(
                staffModeItem);
    }

    @Override
    public void unregisterItem(StaffModeItem staffModeItem) {
        // List.remove(Object) compares with equals and removes only the first matching entry.
        this.items.remove(
                staffModeItem);
    }

    @Override
    public StaffModeItem getStaffModeItem(int slot) {
        // Returns the earliest registered item at that slot, or null if there is none. For
        // example, if the vanish-enabled and vanish-disabled items were set to the same slot, the
        // vanish-enabled one is returned, because load registers it first.
        return this.items.stream().filter(item -> item.getSlot() == slot).findFirst().orElse(null);
    }

    @Override
    public StaffModeItem getStaffModeItem(String name) {
        // Both names go through CC.chat before a case-insensitive compare, so a query using the
        // same colour codes as the configured name matches it. No match gives null.
        return this.items.stream().filter(item -> CC.chat(item.getName()).equalsIgnoreCase(CC.chat(name))).findFirst().orElse(null);
    }

    @Override
    public void load() {
        // XMaterial.valueOf is an enum lookup, so a type string that is not an exact constant name
        // throws IllegalArgumentException. That ends load and leaves the later items unregistered.
        StaffModeItem teleportationCompass = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.TELEPORTATION_COMPASS_TYPE),
                                                               StaffModeConfig.TELEPORTATION_COMPASS_NAME,
                                                               StaffModeConfig.TELEPORTATION_COMPASS_LORE,
                                                               StaffModeConfig.TELEPORTATION_COMPASS_SLOT,
                                                               "damascus-teleportation-item");
        this.registerItem(teleportationCompass);

        StaffModeItem inspectionTool = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.INSPECTION_TYPE),
                                                         StaffModeConfig.INSPECTION_NAME,
                                                         StaffModeConfig.INSPECTION_LORE,
                                                         StaffModeConfig.INSPECTION_SLOT,
                                                         "damascus-inspection-item");
        this.registerItem(inspectionTool);

        StaffModeItem worldEditWand = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.WORLD_EDIT_TYPE),
                                                        StaffModeConfig.WORLD_EDIT_NAME,
                                                        StaffModeConfig.WORLD_EDIT_LORE,
                                                        StaffModeConfig.WORLD_EDIT_SLOT,
                                                        "damascus-world-edit-item");
        this.registerItem(worldEditWand);

        StaffModeItem staffGui = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.STAFF_MODE_STAFF_GUI_TYPE),
                                                   StaffModeConfig.STAFF_MODE_STAFF_GUI_NAME,
                                                   StaffModeConfig.STAFF_MODE_STAFF_GUI_LORE,
                                                   StaffModeConfig.STAFF_MODE_STAFF_GUI_SLOT,
                                                   "damascus-staff-gui-item");
        this.registerItem(staffGui);

        StaffModeItem freeze = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.FREEZE_TYPE),
                                                 StaffModeConfig.FREEZE_NAME,
                                                 StaffModeConfig.FREEZE_LORE,
                                                 StaffModeConfig.FREEZE_SLOT,
                                                 "damascus-freeze-item");
        this.registerItem(freeze);

        StaffModeItem xrayerGui = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.STAFF_MODE_XRAYER_GUI_TYPE),
                                                    StaffModeConfig.STAFF_MODE_XRAYER_GUI_NAME,
                                                    StaffModeConfig.STAFF_MODE_XRAYER_GUI_LORE,
                                                    StaffModeConfig.STAFF_MODE_XRAYER_GUI_SLOT,
                                                    "damascus-xray-item");
        this.registerItem(xrayerGui);

        // Both vanish toggles are registered. StaffModeHandler leaves only the disabled one out
        // when staff mode starts, because players begin vanished.
        StaffModeItem vanishEnabled = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.VANISH_ENABLED_TYPE),
                                                        StaffModeConfig.VANISH_ENABLED_NAME, StaffModeConfig.VANISH_ENABLED_LORE,
                                                        StaffModeConfig.VANISH_ENABLED_SLOT,
                                                        "damascus-vanish-enabled-item");
        this.registerItem(vanishEnabled);

        StaffModeItem vanishDisabled = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.VANISH_DISABLED_TYPE),
                                                         StaffModeConfig.VANISH_DISABLED_NAME,
                                                         StaffModeConfig.VANISH_DISABLED_LORE,
                                                         StaffModeConfig.VANISH_DISABLED_SLOT,
                                                         "damascus-vanish-disabled-item");
        this.registerItem(vanishDisabled);

        StaffModeItem randomTeleportation = new StaffModeItem(XMaterial.valueOf(StaffModeConfig.RANDOM_TELEPORT_TYPE),
                                                              StaffModeConfig.RANDOM_TELEPORT_NAME,
                                                              StaffModeConfig.RANDOM_TELEPORT_LORE,
                                                              StaffModeConfig.RANDOM_TELEPORT_SLOT,
                                                              "damascus-random-teleport-item");
        this.registerItem(randomTeleportation);
    }

    @Override
    public List<StaffModeItem> getStaffModeItems() {
        // Returns the list field itself, so callers see later registrations, and any change they
        // make alters this handler's list.
        return this.items;
    }
}
