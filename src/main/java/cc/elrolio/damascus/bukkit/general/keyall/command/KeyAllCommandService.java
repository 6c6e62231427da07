/*
 * Holds the shared logic behind the keyall command and each of its subcommands. Each method either
 * looks up or changes key-alls through the injected handler and replies to the sender with a
 * configured message passed through CC.chat, or opens a menu for a player. The service keeps no
 * state beyond the handler, so each command class can build its own instance and they all see the
 * same key-alls. How ids match is decided by the handler, not here.
 */
package cc.elrolio.damascus.bukkit.general.keyall.command;

import cc.elrolio.damascus.api.keyall.handler.IKeyAllHandler;
import cc.elrolio.damascus.api.keyall.wrapper.KeyAllWrapper;
import cc.elrolio.damascus.bukkit.config.KeyAllConfig;
import cc.elrolio.damascus.bukkit.general.keyall.menu.KeyAllEditMenu;
import cc.elrolio.damascus.bukkit.general.keyall.menu.KeyAllListMenu;
import cc.elrolio.damascus.bukkit.general.keyall.menu.MultipleKeyAllMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import java.util.Optional;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lombok generates the constructor taking the handler, the only final instance field.
 */
@RequiredArgsConstructor
public class KeyAllCommandService {

    private static final String ADMIN_PERMISSION = "damascus.keyall.admin";

    private final IKeyAllHandler keyAllHandler;

    /**
     * The bare root command behaves exactly like the list subcommand.
     */
    public void execute(final Player player) {
        this.executeList(player);
    }

    /**
     * The handler's return value is the number of online players who received the item, so a count
     * of 0 means nobody online met the permission requirement, not that the lookup failed. The
     * display name goes through CC.chat before it is put into %key_name%, and then the whole
     * message goes through CC.chat again.
     */
    public void executeGive(final CommandSender sender, @Parameter(name = "keyall_id") final String id) {
        final Optional<KeyAllWrapper> keyAllOptional = this.keyAllHandler.findKeyAll(id);
        if (!keyAllOptional.isPresent()) {
            sender.sendMessage(CC.chat(KeyAllConfig.NOT_FOUND_MESSAGE));
            return;
        }

        final int received = this.keyAllHandler.give(keyAllOptional.get());
        sender.sendMessage(CC.chat(KeyAllConfig.SENT_MESSAGE
                .replace("%key_name%", CC.chat(keyAllOptional.get().getDisplayName()))
                .replace("%player_count%", Integer.toString(received))));
    }

    public void executeList(final Player player) {
        new KeyAllListMenu(this.keyAllHandler).openMenu(player);
    }

    public void executeMultiple(final Player player) {
        new MultipleKeyAllMenu(this.keyAllHandler).openMenu(player);
    }

    /**
     * The handler signals an existing id with an empty Optional, which is the only case that
     * produces the exists message. The success reply echoes the id as typed.
     */
    public void executeCreate(final CommandSender sender, @Parameter(name = "id") final String id) {
        if (!this.keyAllHandler.create(id).isPresent()) {
            sender.sendMessage(CC.chat(KeyAllConfig.EXISTS_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(KeyAllConfig.CREATED_MESSAGE.replace("%id%", id)));
    }

    /**
     * delete returns false when no key-all had that id, so the reply reuses the not-found message.
     */
    public void executeDelete(final CommandSender sender, @Parameter(name = "id") final String id) {
        if (!this.keyAllHandler.delete(id)) {
            sender.sendMessage(CC.chat(KeyAllConfig.NOT_FOUND_MESSAGE));
            return;
        }

        sender.sendMessage(CC.chat(KeyAllConfig.DELETED_MESSAGE.replace("%id%", id)));
    }

    /**
     * The result is an inventory menu, so a Player is needed. The lookup comes first, so a missing
     * id gets a chat reply and no menu.
     */
    public void executeEdit(final Player player, @Parameter(name = "id") final String id) {
        final Optional<KeyAllWrapper> keyAllOptional = this.keyAllHandler.findKeyAll(id);
        if (!keyAllOptional.isPresent()) {
            player.sendMessage(CC.chat(KeyAllConfig.NOT_FOUND_MESSAGE));
            return;
        }

        new KeyAllEditMenu(this.keyAllHandler, keyAllOptional.get()).openMenu(player);
    }
}
