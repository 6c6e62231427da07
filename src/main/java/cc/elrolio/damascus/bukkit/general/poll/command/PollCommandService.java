package cc.elrolio.damascus.bukkit.general.poll.command;

import cc.elrolio.damascus.api.poll.wrapper.PollWrapper;
import cc.elrolio.damascus.bukkit.config.PollConfig;
import cc.elrolio.damascus.bukkit.general.poll.handler.PollHandler;
import cc.elrolio.damascus.bukkit.general.poll.menu.PollCreateMenu;
import cc.elrolio.damascus.bukkit.general.poll.menu.PollListMenu;
import cc.elrolio.damascus.bukkit.general.poll.menu.PollResultsMenu;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.utilities.bukkit.chat.CC;

import lombok.RequiredArgsConstructor;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class PollCommandService {

    /**
     * Currently unused here; permission checks are declared on each command annotation.
     */
    private static final String ADMIN_PERMISSION = "damascus.poll.admin";
    private final PollHandler pollHandler;

    public void execute(final Player sender) {
        this.executeList(sender);
    }

    /**
     * Handle the "poll create" subcommand.
     * <p>
     * Players can pass the question as an argument, or use the menu builder.
     *
     * @param sender         the command sender
     * @param questionString the optional question text
     */
    public void executeCreate(final Player sender, @Parameter(name = "question")@Optional("") final String questionString) {
        // An empty question is the default from @Optional(""), meaning no argument was typed, so
        // the menu builder opens instead.
        if (questionString.isEmpty()) {
            // menu builder path
            new PollCreateMenu(this.pollHandler, "").openMenu(sender);
            return;
        }

        // The sender's name is recorded as the poll's creator.
        PollWrapper poll = this.pollHandler.create(questionString, sender.getName());

        // send confirmation message with poll ID
        sender.sendMessage(CC.chat(
                PollConfig.CREATED_MESSAGE.replace("%id%", Integer.toString(poll.getId()))
        ));
    }

    /**
     * Handle the "poll start <id>" subcommand.
     * @param sender The command sender
     * @param pollId The poll ID
     */
    public void executeStart(final CommandSender sender, @Parameter(name = "id") final int pollId) {
        // Only failure outcomes produce a message; any other result is treated as success and
        // stays silent.
        switch (this.pollHandler.start(pollId)) {
            case NOT_FOUND -> sender.sendMessage(CC.chat(PollConfig.NOT_FOUND_MESSAGE));
            case ALREADY_ACTIVE -> sender.sendMessage(CC.chat(PollConfig.ALREADY_ACTIVE_MESSAGE));
            default -> {
            }
        }
    }

    /**
     * Handle the "poll end" subcommand.
     *
     * @param sender The command sender
     */
    public void executeEnd(final CommandSender sender) {
        // An empty result means there was no active poll to end.
        if (!this.pollHandler.end().isPresent()) {
            sender.sendMessage(CC.chat(PollConfig.NO_ACTIVE_POLL_MESSAGE));
        }
    }

    /**
     * Handle the "poll results" subcommand.
     * <p>
     * Shows a results menu for the active poll.
     *
     * @param sender The command sender (must be a player)
     */
    public void executeResults(final Player sender) {
        java.util.Optional<PollWrapper> poll = this.pollHandler.getActivePoll();
        // Results cover only the active poll; ended polls cannot be viewed through this path.
        if (!poll.isPresent()) {
            sender.sendMessage(CC.chat(PollConfig.NO_ACTIVE_POLL_MESSAGE));
            return;
        }
        new PollResultsMenu(poll.get()).openMenu(sender);
    }

    /**
     * Handle the "poll list" subcommand.
     *
     * @param sender The command sender (must be a player)
     */
    public void executeList(final Player sender) {
        new PollListMenu(this.pollHandler).openMenu(sender);
    }
}
