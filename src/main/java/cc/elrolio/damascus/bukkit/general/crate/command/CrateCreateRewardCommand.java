/*
 * Handles the crate createreward subcommand. Only a player can run it, because item rewards are
 * taken from the player's hand. execute checks the handlers, that the crate is cached, that the
 * reward name is new and that the chance lies strictly between 0 and 1, then picks a branch from
 * the reward type. Each branch builds a CrateReward, adds it to the wrapper, puts the returned
 * wrapper back in the cache and tells the player the reward was created. Any failed check sends a
 * configured message and stops.
 */
package cc.elrolio.damascus.bukkit.general.crate.command;

import cc.elrolio.damascus.api.crate.CrateReward;
import cc.elrolio.damascus.api.crate.RewardType;
import cc.elrolio.damascus.api.crate.handler.ICrateCacheHandler;
import cc.elrolio.damascus.api.crate.handler.ICrateHandler;
import cc.elrolio.damascus.api.crate.wrapper.CrateWrapper;
import cc.elrolio.damascus.bukkit.config.CrateConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.codec.ItemStackCodec;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.logging.Logger;

import lombok.AllArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

@AllArgsConstructor
public class CrateCreateRewardCommand {

    private final ICrateHandler crateHandler;
    /**
     * Turns the held item into its stored form for physical rewards.
     */
    private final ItemStackCodec itemStackSerializer;
    private final Logger logger;

    public final static String LOG_PREFIX = "[CrateCreateRewardCommand]";

    @SubCommand(label = "createreward", permission = "damascus.crate.createreward", parent = "crate")
    public void execute(
            Player player,
            @Parameter(name = "crate") String crateName,
            @Parameter(name = "rewardName") String rewardName,
            @Parameter(name = "rewardType") String rewardType,
            @Parameter(name = "chance") Double chance
    ) {
        if (crateHandler == null) {
            LogUtility.error(logger, "{} ICrateHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(CrateConfig.CRATE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final ICrateCacheHandler crateCacheHandler = crateHandler.getCrateCacheHandler();
        if (crateCacheHandler == null) {
            LogUtility.error(logger, "{} ICrateCacheHandler is null", LOG_PREFIX);
            player.sendMessage(CC.chat(CrateConfig.CRATE_CACHE_HANDLER_REGISTRATION_FAILED));
            return;
        }

        final Optional<CrateWrapper> optional = crateCacheHandler.getFromCache(crateName);
        if (!optional.isPresent()) {
            player.sendMessage(CC.chat(CrateConfig.CRATE_NOT_FOUND));
            return;
        }

        final CrateWrapper crateWrapper = optional.get();
        // Reward names must be unique within a crate. This check runs before the chance and type
        // are looked at.
        if (crateWrapper.hasReward(rewardName)) {
            player.sendMessage(CC.chat(CrateConfig.REWARD_ALREADY_EXISTS));
            return;
        }

        // Chance must be strictly between 0 and 1: 0.25 passes, while 0, 1, negative values and a
        // missing argument are rejected.
        if (chance == null || chance <= 0D || chance >= 1D) {
            player.sendMessage(CC.chat(CrateConfig.INVALID_CHANCE));
            return;
        }

        // The type is matched case-insensitively with the root locale. So cmd and Command both
        // select the command branch, and item or Physical select the item branch.
        switch (rewardType.toUpperCase(Locale.ROOT)) {
            case "COMMAND":
            case "CMD":
                processCommand(player, crateCacheHandler, crateWrapper, rewardName, chance);
                return;
            case "ITEM":
            case "PHYSICAL":
                processItem(player, crateCacheHandler, crateWrapper, rewardName, chance);
                return;
            default:
                player.sendMessage(CC.chat(CrateConfig.INVALID_REWARD_TYPE));
                return;
        }
    }

    /**
     * Builds a command reward holding only its id, type and chance. No command text is set here.
     */
    private void processCommand(
            Player player,
            ICrateCacheHandler crateCacheHandler,
            CrateWrapper crateWrapper,
            String rewardId,
            double chance
    ) {
        final CrateReward reward = CrateReward.newBuilder()
                .setRewardId(rewardId)
                .setRewardType(RewardType.COMMAND)
                .setChance(chance)
                .build();
        // addReward returns a wrapper. That returned wrapper is the one cached and the one that
        // supplies the crate id for the message.
        crateWrapper = crateWrapper.addReward(reward);
        crateCacheHandler.addToCache(crateWrapper);
        player.sendMessage(CC.chat(CrateConfig.REWARD_CREATED
                .replace("%reward%", rewardId)
                .replace("%crate%", crateWrapper.getCrateId()))
        );
    }

    /**
     * Builds a physical reward from the item the player is holding. The held item is only checked
     * here, after the type has been chosen.
     */
    private void processItem(
            Player player,
            ICrateCacheHandler crateCacheHandler,
            CrateWrapper crateWrapper,
            String rewardId,
            double chance
    ) {
        final ItemStack item = player.getItemInHand();
        // A null stack, a count below one or an air item all count as no item, so an empty hand is
        // rejected.
        if (item == null || item.getAmount() < 1 || XMaterial.matchXMaterial(item) == XMaterial.AIR) {
            player.sendMessage(CC.chat(CrateConfig.INVALID_HELD_ITEM));
            return;
        }

        // Name and lore stay null unless the item meta has them, and the matching builder setters
        // below are only called for present values.
        String name = null;
        List<String> lore = null;
        final ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            if (meta.hasDisplayName())
                name = meta.getDisplayName();
            if (meta.hasLore())
                lore = meta.getLore();
        }

        // The whole item is serialized for the payout, while its material name and amount are
        // stored separately as preview data. A held stack of 16 diamonds gives preview type
        // DIAMOND and amount 16.
        final CrateReward.Builder builder = CrateReward.newBuilder()
                .setRewardId(rewardId)
                .setRewardType(RewardType.PHYSICAL)
                .setItem(itemStackSerializer.serialize(item))
                .setChance(chance)
                .setPreviewType(XMaterial.matchXMaterial(item).name())
                .setPreviewItemAmount(item.getAmount());

        if (name != null) builder.setPreviewItemName(name);
        if (lore != null) builder.addAllPreviewItemLore(lore);

        final CrateReward reward = builder.build();
        crateWrapper = crateWrapper.addReward(reward);
        crateCacheHandler.addToCache(crateWrapper);
        player.sendMessage(CC.chat(
                CrateConfig.REWARD_CREATED
                        .replace("%reward%", rewardId)
                        .replace("%crate%", crateWrapper.getCrateId())
        ));
    }

}
