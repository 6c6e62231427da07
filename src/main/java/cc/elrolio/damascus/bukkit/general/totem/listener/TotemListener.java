package cc.elrolio.damascus.bukkit.general.totem.listener;

import cc.elrolio.damascus.api.team.handler.ITeamHandler;
import cc.elrolio.damascus.api.team.wrapper.TeamWrapper;
import cc.elrolio.damascus.api.totem.wrapper.TotemWrapper;
import cc.elrolio.damascus.bukkit.config.TotemConfig;
import cc.elrolio.damascus.bukkit.general.totem.handler.TotemHandler;
import cc.elrolio.damascus.bukkit.internal.com.cryptomorin.xseries.XMaterial;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;
import cc.elrolio.damascus.utilities.bukkit.xseries.XSeriesUtil;

import java.util.Optional;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Places a totem when its item is set down, refuels it when a team member right-clicks it with
 * fuel, and removes it when its block is broken.
 */
@RequiredArgsConstructor
public class TotemListener implements Listener {

    private final TotemHandler totemHandler;
    private final ITeamHandler teamHandler;

    /**
     * Runs after the claim and build rules, so a placement they refuse never becomes a totem.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        // Items that are not totems return before any team lookup, so ordinary placements only pay
        // for this check.
        if (!this.totemHandler.isTotemItem(event.getItemInHand())) {
            return;
        }

        Player player = event.getPlayer();
        // A player without a team is passed on as null rather than refused here.
        TeamWrapper team = this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId()).orElse(null);

        // Every refusal cancels the placement, so the item stays in the player's hand.
        switch (this.totemHandler.place(player, team, event.getBlockPlaced().getLocation())) {
            case PLACED:
                player.sendMessage(CC.chat(TotemConfig.PLACED_MESSAGE));
                break;
            case NO_TEAM:
                event.setCancelled(true);
                player.sendMessage(CC.chat(TotemConfig.NO_TEAM_MESSAGE));
                break;
            case LIMIT_REACHED:
                event.setCancelled(true);
                // Example: with MAX_PER_TEAM set to 3, "%max%" in the message becomes "3".
                player.sendMessage(CC.chat(TotemConfig.LIMIT_MESSAGE.replace("%max%", Integer.toString(TotemConfig.MAX_PER_TEAM))));
                break;
            case NOT_IN_OWN_CLAIM:
                event.setCancelled(true);
                player.sendMessage(CC.chat(TotemConfig.NOT_IN_CLAIM_MESSAGE));
                break;
            // Any other result leaves the placement standing and sends no message.
            default:
                break;
        }
    }

    /**
     * A team member breaking the totem takes it back as an item; anyone else the claim rules let
     * through destroys it, which is announced.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        Optional<TotemWrapper> totem = this.totemHandler.findTotem(block.getLocation());

        // Blocks that are not totems are left to the normal break handling.
        if (!totem.isPresent()) {
            return;
        }

        // The block is cleared by hand so the totem's base material never drops.
        event.setCancelled(true);
        block.setType(XMaterial.AIR.parseMaterial());
        // The totem is removed before the breaker is checked, so it is gone whether a member or an
        // outsider broke it.
        this.totemHandler.remove(totem.get());

        Player player = event.getPlayer();
        UUID teamId = totem.get().getTeamId();
        // The team is looked up by the totem's stored id. If it is not in the cache, the breaker
        // is treated as an outsider.
        Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getFromCache(teamId);

        // A member gets one totem item back, and nothing is broadcast.
        if (team.isPresent() && team.get().getAllTeamPlayers().contains(player.getUniqueId())) {
            ItemUtil.giveItem(player, this.totemHandler.createItem(1));
            player.sendMessage(CC.chat(TotemConfig.REMOVED_MESSAGE));
            return;
        }

        // "?" stands in for a team that is not in the cache.
        String teamName = team.map(TeamWrapper::getTeamName).orElse("?");
        player.getServer().broadcastMessage(CC.chat(TotemConfig.DESTROYED_MESSAGE.replace("%team%", teamName)));

        // Without a cached team there is no member list, so only the broadcast goes out.
        if (team.isPresent()) {
            String message = CC.chat(TotemConfig.OWN_DESTROYED_MESSAGE
                    .replace("%location%", this.totemHandler.format(totem.get().getLocation())));
            for (UUID member : team.get().getAllTeamPlayers()) {
                // Members who are offline get null from getPlayer and are skipped.
                Player online = player.getServer().getPlayer(member);
                if (online != null) {
                    online.sendMessage(message);
                }
            }
        }
    }

    /**
     * Right-clicking a totem never opens its block's own window; with fuel in hand a team member
     * recharges it, one fuel item at a time.
     */
    @EventHandler(priority = EventPriority.HIGH)
    public void onInteract(PlayerInteractEvent event) {
        // Left clicks and clicks on air never touch a totem.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getClickedBlock() == null) {
            return;
        }

        Optional<TotemWrapper> totem = this.totemHandler.findTotem(event.getClickedBlock().getLocation());
        if (!totem.isPresent()) {
            return;
        }

        // All three are denied for every clicker, so neither the block's action nor the held
        // item's own use runs.
        event.setUseInteractedBlock(Event.Result.DENY);
        event.setUseItemInHand(Event.Result.DENY);
        event.setCancelled(true);

        Player player = event.getPlayer();
        ItemStack item = player.getItemInHand();
        // isSimilar ignores the stack amount, so a stack of any size counts as fuel.
        if (item == null || !XSeriesUtil.material(TotemConfig.FUEL_MATERIAL, XMaterial.DIAMOND).isSimilar(item)) {
            return;
        }

        Optional<TeamWrapper> team = this.teamHandler.getTeamCacheHandler().getTeamByMember(player.getUniqueId());
        // Only members of the owning team may refuel; anyone else is turned away without a
        // message.
        if (!team.isPresent() || !team.get().getTeamId().equals(totem.get().getTeamId())) {
            return;
        }

        // Only a totem already at the maximum is refused. One just below it still gets the full
        // FUEL_TICKS passed to refuel.
        if (totem.get().getChargeTicks() >= TotemConfig.MAX_CHARGE_TICKS) {
            player.sendMessage(CC.chat(TotemConfig.FULL_MESSAGE));
            return;
        }

        // Exactly one item is taken; the last item in the stack empties the hand.
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
            player.setItemInHand(item);
        } else {
            player.setItemInHand(null);
        }

        // The remaining ticks in the message are read after refuel has added the fuel.
        this.totemHandler.refuel(totem.get(), TotemConfig.FUEL_TICKS);
        player.sendMessage(CC.chat(TotemConfig.REFUELED_MESSAGE
                .replace("%remaining_ticks%", Long.toString(totem.get().getChargeTicks()))));
    }

}
