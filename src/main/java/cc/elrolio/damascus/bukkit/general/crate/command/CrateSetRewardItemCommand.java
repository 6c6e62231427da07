/*
 * Implements the crate setrewarditem subcommand, which turns one reward of a cached crate into a
 * physical reward built from the item the player is holding. After the handler, crate and
 * held-item checks, the reward is found by id. Its type, item and preview material are set from
 * the held item. The preview name and lore are also copied, but only when the item's meta has
 * them. The rebuilt reward replaces the old one on the crate wrapper, and the wrapper is written
 * back with addToCache before the player is told.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.RewardType;
import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateRewardWrapper;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
public class CrateSetRewardItemCommand {

    /**
     * May be null. execute checks it on each call and reports a registration failure instead of
     * throwing.
     */
    private final ICrateHandler crateHandler;
    private final ItemStackCodec itemStackSerializer;
    private final Logger logger;

    public static final String LOG_PREFIX = "[CrateSetRewardItemCommand]";

    /**
     * Sets the reward item of a crate.
     *
     * @param player the player executing the command
     * @param crateId the crate id
     * @param rewardId the reward id
     */
    @SubCommand(
            label = "setrewarditem",
            permission = "damascus.crate.setrewarditem",
            parent = "crate"
    )
    public void execute(
            final Player player,
            @Parameter(name = "crate") final String crateId,
            @Parameter(name = "reward") final String rewardId
    ) {

        // crate handler is null
        if (crateHandler == null) {
            // LOG_PREFIX fills the {} placeholder, so the log names this command as the source.
            LogUtility.error(
                    logger,
                    "{} ICrateHandler is null",
                    LOG_PREFIX
            );
            player.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        // crate cache handler
        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();

        if (crateCacheHandler == null) {
            LogUtility.error(
                    logger,
                    "{} ICrateCacheHandler is null",
                    LOG_PREFIX
            );
            player.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateId);

        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }
        // Reassigned later, after the reward on it has been replaced.
        CrateWrapper crateWrapper = optional.get();

        // Only a Player has a held item, which is why this command takes Player rather than
        // CommandSender.
        final ItemStack heldItem = player.getItemInHand();

        // Three cases send the same message: a null item, a stack with an amount below 1, and an
        // item XMaterial resolves to AIR, such as an empty hand. The held item is checked before
        // the reward lookup, so an empty hand is reported even for an unknown reward id.
        if (heldItem == null || heldItem.getAmount() < 1
                || XMaterial.matchXMaterial(heldItem) == XMaterial.AIR) {
            player.sendMessage(CC.chat(CrateConfig.INVALID_HELD_ITEM));
            return;
        }

        final Optional<CrateRewardWrapper> rewardOptional = crateWrapper.getRewardWrapper(rewardId);

        if (!rewardOptional.isPresent()) {
            player.sendMessage(CC.chat(CrateConfig.REWARD_DOES_NOT_EXIST));
            return;
        }
        CrateRewardWrapper crateRewardWrapper = rewardOptional.get();

        // null here means the held item has no such value, and the matching preview setter below
        // is then skipped.
        String itemName = null;
        List<String> lore = null;

        // Without meta, neither a name nor lore is copied, and only the type, item and preview
        // material change.
        final ItemMeta itemMeta = heldItem.getItemMeta();

        if (itemMeta != null) {

            if (itemMeta.hasDisplayName()) {
                itemName = itemMeta.getDisplayName();
            }

            if (itemMeta.hasLore()) {
                lore = itemMeta.getLore();
            }
        }

        // Each setter returns the wrapper used next. Holding a named diamond sword, for example,
        // sets type PHYSICAL, stores the item and sets preview type "DIAMOND_SWORD". The name is
        // applied below.
        crateRewardWrapper = crateRewardWrapper
                .setRewardType(RewardType.PHYSICAL)
                .setItem(heldItem)
                .setPreviewType(XMaterial.matchXMaterial(heldItem).name());

        // Applied only when the item has a custom display name, so an unnamed item leaves the
        // reward's previous preview name as it was.
        if (itemName != null) {
            crateRewardWrapper = crateRewardWrapper.setPreviewItemName(itemName);
        }

        // Lore is copied only when present, so an item without lore keeps the reward's previous
        // preview lore.
        if (lore != null) {
            crateRewardWrapper = crateRewardWrapper.setPreviewItemLore(lore);
        }

        // The reward with this id is removed, and then the rebuilt one is added, so the crate
        // holds the new item under the same reward id.
        crateWrapper = crateWrapper.removeReward(rewardId).addReward(crateRewardWrapper);
        crateCacheHandler.addToCache(crateWrapper);
        // The reply uses the crate id from the crate wrapper and the reward id from the rebuilt
        // reward.
        player.sendMessage(CC.chat(CrateConfig.REWARD_ITEM_SET
                .replace("%crate%", crateWrapper.getCrateId())
                .replace("%reward%", crateRewardWrapper.getRewardId())
        ));
    }
}
