/*
 * Sends X-ray alerts to staff when a player breaks natural ore, and marks ore that players place
 * so that breaking it later sends no alert. A placed ore is tagged with a per-ore "Placed" key
 * from getMetadataKey. When an untagged ore breaks, getTotalAmount tags and counts the whole
 * connected vein with that same key. The listener then messages each online player who holds
 * damascus.xray and has alerts on in IXrayHandler. Because the whole vein gets tagged, only the
 * first break in a vein alerts.
 */
package cc.elrolio.damascus.bukkit.management.staffmode.xray.listener;

import cc.elrolio.damascus.api.constant.DamascusConstant;
import cc.elrolio.damascus.api.rank.IRankHandler;
import cc.elrolio.damascus.api.staffmode.xray.IXrayHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.StaffModeConfig;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.metadata.FixedMetadataValue;

@RequiredArgsConstructor
public class XrayListener implements Listener {

    private final DamascusPlugin instance;
    private final IXrayHandler xrayHandler;
    /**
     * Supplies the colored name of the breaking player shown in the alert.
     */
    private final IRankHandler rankHandler;

    public static final String LOG_PREFIX = "[XrayListener]";
    /**
     * Only these ores are tracked, and a block whose XMaterial is not in this list is ignored by
     * both handlers.
     */
    private final List<XMaterial> oreMaterials = Arrays.asList(
            XMaterial.COAL_ORE,
            XMaterial.LAPIS_ORE,
            XMaterial.REDSTONE_ORE,
            XMaterial.IRON_ORE,
            XMaterial.GOLD_ORE,
            XMaterial.DIAMOND_ORE,
            XMaterial.EMERALD_ORE
    );

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        if (block == null) {
            return;
        }

        if (!this.oreMaterials.contains(XMaterial.matchXMaterial(block.getType()))) {
            return;
        }

        // The key depends on the ore; for example, placed gold ore gets "GoldPlaced".
        block.setMetadata(getMetadataKey(XMaterial.matchXMaterial(block.getType())), new FixedMetadataValue(this.instance, true));
    }

    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Logger logger = this.instance.getLogger();
        if (this.xrayHandler == null) {
            LogUtility.error(logger, "{} IXrayHandler is null", LOG_PREFIX);
            return;
        }

        Player player = event.getPlayer();
        Block block = event.getBlock();
        if (!this.oreMaterials.contains(XMaterial.matchXMaterial(block.getType()))) {
            return;
        }

        // A set key means the ore was placed by a player or already counted in a vein that
        // alerted, so no alert is sent.
        if (block.hasMetadata(getMetadataKey(XMaterial.matchXMaterial(block.getType())))) {
            return;
        }

        // The vein is counted and tagged before the staff loop, even when no staff member has
        // alerts on.
        int count = this.getTotalAmount(block);
        String oreName = this.getOreName(block.getType());

        // A staff member needs both the permission and alerts enabled; someone with alerts on who
        // lacks damascus.xray gets nothing.
        for (Player staff : this.instance.getServer().getOnlinePlayers()) {
            if (!staff.hasPermission("damascus.xray")) {
                continue;
            }

            if (this.xrayHandler.hasAlertsEnabled(staff.getUniqueId())) {
                // For example, a vein of three iron ore fills %ore% with Iron and %size% with 3.
                staff.sendMessage(CC.chat(StaffModeConfig.XRAY_ALERT
                        .replace("%player%", this.rankHandler.getColoredName(player))
                        .replace("%ore%", oreName)
                        .replace("%size%", Integer.toString(count))
                ));
            }
        }
    }

    /**
     * Maps a Bukkit ore material to the name used for %ore%. Both redstone forms give Redstone,
     * and any other material gives an empty string.
     */
    public String getOreName(Material material) {
        switch (material) {
        case COAL_ORE: {
            return "Coal";
        }
        case REDSTONE_ORE:
        case GLOWING_REDSTONE_ORE: {
            return "Redstone";
        }
        case LAPIS_ORE: {
            return "Lapis";
        }
        case IRON_ORE: {
            return "Iron";
        }
        case GOLD_ORE: {
            return "Gold";
        }
        case DIAMOND_ORE: {
            return "Diamond";
        }
        case EMERALD_ORE: {
            return "Emerald";
        }
        }

        return "";
    }

    /**
     * Gives the metadata key shared by placement marks and vein counting for each listed ore, and
     * an empty string for any other material.
     */
    public String getMetadataKey(XMaterial material) {
        switch (material) {
        case COAL_ORE: {
            return "CoalPlaced";
        }
        case REDSTONE_ORE: {
            return "RedstonePlaced";
        }
        case LAPIS_ORE: {
            return "LapisPlaced";
        }
        case IRON_ORE: {
            return "IronPlaced";
        }
        case GOLD_ORE: {
            return "GoldPlaced";
        }
        case DIAMOND_ORE: {
            return "DiamondPlaced";
        }
        case EMERALD_ORE: {
            return "EmeraldPlaced";
        }
        }

        return "";
    }

    // Counts connected ores of the same type, marking each one so it is only counted once.
    public int getTotalAmount(Block block) {
        // Example: breaking a coal ore that touches two others, which touch nothing else, returns
        // 3, and all three blocks are tagged "CoalPlaced".
        int ore = 1;
        XMaterial material = XMaterial.matchXMaterial(block.getType());

        // The block is tagged before its neighbours are checked, so the recursion cannot return to
        // it.
        block.setMetadata(this.getMetadataKey(material), new FixedMetadataValue(this.instance, true));

        for (BlockFace checkFace : DamascusConstant.BLOCK_FACES) {
            Block relative = block.getRelative(checkFace);
            // Neighbours are compared by XMaterial, so only ore of the same kind joins the vein.
            if (XMaterial.matchXMaterial(relative.getType()) != material) {
                continue;
            }

            if (relative.hasMetadata(this.getMetadataKey(material))) {
                continue;
            }

            relative.setMetadata(this.getMetadataKey(material), new FixedMetadataValue(this.instance, true));
            ore += this.getTotalAmount(relative);
        }

        return ore;
    }

}
