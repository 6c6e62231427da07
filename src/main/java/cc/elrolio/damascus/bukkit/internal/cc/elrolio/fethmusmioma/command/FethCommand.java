package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.command;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.CommandHandler;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.data.CommandData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * The command registered with the server's command map for one label. The first argument picks a
 * sub command when one has that label or alias; otherwise the main {@code @Command} method runs
 * with all arguments.
 *
 */
public class FethCommand extends Command {

    private final CommandHandler commandHandler;

    /**
     * Null until the {@code @Command} method for this label is registered; sub commands may be
     * registered before it.
     */
    @Getter
    @Setter
    private CommandData mainCommand;

    /**
     * Sub commands by lower-case label and alias, in registration order.
     */
    @Getter
    private final Map<String, CommandData> subCommands = new LinkedHashMap<>();

    public FethCommand(CommandHandler commandHandler, String label) {
        super(label);
        this.commandHandler = commandHandler;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (args.length > 0) {
            // Keys were lower-cased at registration. A matching sub command wins, so the main
            // command cannot receive a first argument equal to a sub command label or alias.
            CommandData subCommand = this.subCommands.get(args[0].toLowerCase());

            if (subCommand != null) {
                // The label passed on includes the sub command, for example "team invite", so
                // usage messages show both.
                this.commandHandler.execute(sender, commandLabel + " " + subCommand.getLabel(), subCommand,
                        Arrays.copyOfRange(args, 1, args.length));
                // Always returns true, so Bukkit never prints its own usage text.
                return true;
            }
        }

        if (this.mainCommand == null) {
            // Only sub commands exist for this label, so the sender is shown which ones.
            this.commandHandler.sendSubCommandUsage(sender, commandLabel, this);
            return true;
        }

        this.commandHandler.execute(sender, commandLabel, this.mainCommand, args);
        return true;
    }

    @Override
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) throws IllegalArgumentException {
        if (args.length == 0) {
            return Collections.emptyList();
        }

        List<String> completions = new ArrayList<>();

        if (args.length == 1) {
            // The first argument may be a sub command label or the main command's first argument.
            for (Map.Entry<String, CommandData> entry : this.subCommands.entrySet()) {
                if (this.commandHandler.hasPermission(sender, entry.getValue())) {
                    completions.add(entry.getKey());
                }
            }

            if (this.mainCommand != null) {
                // Index 0, because no sub command consumed the first argument.
                completions.addAll(this.commandHandler.tabComplete(sender, this.mainCommand, 0));
            }
        } else {
            CommandData subCommand = this.subCommands.get(args[0].toLowerCase());

            if (subCommand != null) {
                // args[0] is the sub command. For "/team invite Bo", args ["invite", "Bo"] gives
                // index 0.
                completions.addAll(this.commandHandler.tabComplete(sender, subCommand, args.length - 2));
            } else if (this.mainCommand != null) {
                // For args ["a", "b"] on the main command, the argument being typed is index 1.
                completions.addAll(this.commandHandler.tabComplete(sender, this.mainCommand, args.length - 1));
            }
        }

        // Matching ignores case, and duplicates are dropped, such as a sub command label equal to
        // a player name.
        String last = args[args.length - 1].toLowerCase();
        List<String> matched = new ArrayList<>();

        for (String completion : completions) {
            if (completion.toLowerCase().startsWith(last) && !matched.contains(completion)) {
                matched.add(completion);
            }
        }

        return matched;
    }

}
