/*
 * Gives a player a stack of a registered ability item and tells both the sender and the target.
 * Checks run in order: abilities enabled, target online, ability found, amount valid, and the
 * first failure sends its message and stops.
 */
package cc.elrolio.damascus.bukkit.general.pvp.ability.command;

import cc.elrolio.damascus.api.ability.handler.IAbilityHandler;
import cc.elrolio.damascus.api.ability.wrapper.AbstractAbility;
import cc.elrolio.damascus.bukkit.config.AbilityConfig;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;
import cc.elrolio.damascus.utilities.bukkit.item.ItemUtil;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class AbilityGiveCommand {

    private final IAbilityHandler abilityHandler;

    @SubCommand(label = "give", permission = "damascus.ability.give", parent = "ability")
    public void execute(CommandSender sender, @Parameter(name = "target") Player target, @Parameter(name = "ability") String abilityId, @Parameter(name = "amount") Integer amount) {
        if (!AbilityConfig.ABILITY_ENABLED) {
            return;
        }

        // A null target is reported as not online, and the ability lookup is skipped.
        if (target == null) {
            sender.sendMessage(CC.chat(AbilityConfig.PLAYER_NOT_ONLINE));
            return;
        }

        Optional<AbstractAbility> optionalAbility = this.abilityHandler.getAbilityItem(abilityId);
        if (!optionalAbility.isPresent()) {
            sender.sendMessage(CC.chat(AbilityConfig.ABILITY_NOT_FOUND));
            return;
        }

        // The amount must be between 1 and 64 inclusive; for example 0 or 65 is rejected, and a
        // missing amount also fails here.
        if (amount == null || amount < 1 || amount > 64) {
            sender.sendMessage(CC.chat(AbilityConfig.INVALID_ABILITY_AMOUNT));
            return;
        }

        AbstractAbility ability = optionalAbility.get();
        // The item is handed over before either message is sent, built with the requested amount.
        ItemUtil.giveItem(target, ability.getItem(amount));

        // The staff message fills %player%, %ability% and %amount%; the player message fills only
        // the last two, both using the ability's display name.
        sender.sendMessage(CC.chat(AbilityConfig.ABILITY_GIVEN_STAFF
                .replace("%player%", target.getName())
                .replace("%ability%", ability.getAbilityItemDisplayName())
                .replace("%amount%", String.valueOf(amount))));

        target.sendMessage(CC.chat(AbilityConfig.ABILITY_GIVEN_PLAYER
                .replace("%ability%", ability.getAbilityItemDisplayName())
                .replace("%amount%", String.valueOf(amount))));
    }
}
