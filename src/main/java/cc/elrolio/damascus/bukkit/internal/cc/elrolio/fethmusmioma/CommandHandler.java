package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.command.FethCommand;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.IConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl.BooleanConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl.DoubleConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl.IntegerConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl.LongConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.converter.impl.PlayerConverter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.data.CommandData;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.data.ParameterData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Registers the {@link Command} and {@link SubCommand} methods of command objects with the
 * server's command map, converts their {@link Parameter} arguments and calls them.
 *
 */
public class CommandHandler {

    /**
     * The {@link Optional} default that stands for the sender in a Player argument.
     */
    private static final String SELF = "self";

    private final JavaPlugin plugin;
    /**
     * The prefix the commands are also known by, as in "/damascus:team".
     */
    private final String fallbackPrefix;
    private final CommandMap commandMap;
    /**
     * Keyed by both the boxed and the primitive class, so either form of a parameter finds its
     * converter.
     */
    private final Map<Class<?>, IConverter<?>> converters = new HashMap<>();
    /**
     * The registered commands by lower-case label.
     */
    private final Map<String, FethCommand> commands = new HashMap<>();

    /**
     * The command map is fetched once. A server without getCommandMap makes construction throw
     * IllegalStateException.
     */
    public CommandHandler(JavaPlugin plugin, String fallbackPrefix) {
        this.plugin = plugin;
        this.fallbackPrefix = fallbackPrefix;
        this.commandMap = getCommandMap(plugin);

        this.registerConverter(new BooleanConverter(), Boolean.class, boolean.class);
        this.registerConverter(new IntegerConverter(), Integer.class, int.class);
        this.registerConverter(new LongConverter(), Long.class, long.class);
        this.registerConverter(new DoubleConverter(), Double.class, double.class);
        this.registerConverter(new PlayerConverter(), Player.class);
    }

    /**
     * The server implementation holds the command map; Bukkit's API has no getter for it.
     */
    private static CommandMap getCommandMap(JavaPlugin plugin) {
        try {
            Method method = plugin.getServer().getClass().getMethod("getCommandMap");
            return (CommandMap) method.invoke(plugin.getServer());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Unable to access the server's command map", exception);
        }
    }

    private void registerConverter(IConverter<?> converter, Class<?>... types) {
        for (Class<?> type : types) {
            // A later converter for the same type replaces the earlier one.
            this.converters.put(type, converter);
        }
    }

    /**
     * Registers every {@link Command} and {@link SubCommand} method of the object.
     *
     * @param object The command object.
     */
    public void registerCommand(Object object) {
        // getMethods returns only public methods, inherited ones included, in no fixed order. Sub
        // commands may therefore arrive before their parent's @Command, which getOrCreate and
        // registerMain allow for.
        for (Method method : object.getClass().getMethods()) {
            Command command = method.getAnnotation(Command.class);

            // A method carrying both annotations is registered both as a main command and as a sub
            // command.
            if (command != null) {
                CommandData data = this.createData(object, method, command.label(), command.aliases(), command.permission(), command.appendStrings());

                if (data != null) {
                    this.registerMain(data);
                }
            }

            SubCommand subCommand = method.getAnnotation(SubCommand.class);

            if (subCommand != null) {
                CommandData data = this.createData(object, method, subCommand.label(), subCommand.aliases(), subCommand.permission(), subCommand.appendStrings());

                if (data != null) {
                    FethCommand parent = this.getOrCreate(subCommand.parent());

                    // The label and every alias point to the same CommandData. A later sub command
                    // with the same key overwrites the earlier one.
                    parent.getSubCommands().put(data.getLabel().toLowerCase(), data);
                    for (String alias : data.getAliases()) {
                        parent.getSubCommands().put(alias.toLowerCase(), data);
                    }
                }
            }
        }
    }

    private CommandData createData(Object object, Method method, String label, String[] aliases, String permission, boolean appendStrings) {
        java.lang.reflect.Parameter[] methodParameters = method.getParameters();

        // The first parameter receives the sender, as a CommandSender or a Player.
        if (methodParameters.length == 0 || !CommandSender.class.isAssignableFrom(methodParameters[0].getType())) {
            this.plugin.getLogger().warning("Command method " + object.getClass().getName() + "#" + method.getName()
                    + " does not take a sender first, so it is not registered.");
            return null;
        }

        List<ParameterData> parameters = new ArrayList<>();

        // Starts at 1 because index 0 is the sender.
        for (int i = 1; i < methodParameters.length; i++) {
            java.lang.reflect.Parameter methodParameter = methodParameters[i];
            Parameter parameter = methodParameter.getAnnotation(Parameter.class);
            Optional optional = methodParameter.getAnnotation(Optional.class);
            Class<?> type = methodParameter.getType();

            // String arguments are passed through as typed and need no converter.
            if (type != String.class && !this.converters.containsKey(type)) {
                this.plugin.getLogger().warning("Command method " + object.getClass().getName() + "#" + method.getName()
                        + " takes a " + type.getName() + ", which has no converter, so it is not registered.");
                return null;
            }

            // Without @Parameter, the name comes from reflection. Unless the class was compiled
            // with parameter names, this is arg0, arg1 and so on.
            parameters.add(new ParameterData(
                    parameter == null ? methodParameter.getName() : parameter.name(),
                    type,
                    optional == null ? null : optional.value()));
        }

        // Lets invoke reach public methods declared in non-public classes.
        method.setAccessible(true);

        return new CommandData(object, method, label, aliases, permission, appendStrings, methodParameters[0].getType(), parameters);
    }

    private void registerMain(CommandData data) {
        // Labels are lower-cased, so "Team" and "team" share one command.
        String label = data.getLabel().toLowerCase();
        FethCommand command = this.commands.get(label);

        if (command == null) {
            command = new FethCommand(this, label);
            command.setAliases(lowerCase(data.getAliases()));
            command.setMainCommand(data);

            this.commands.put(label, command);
            // register adds the label and the command's aliases, which is why the aliases are set
            // first.
            this.commandMap.register(this.fallbackPrefix, command);
            return;
        }

        // The label was registered earlier by one of its sub commands, so only the aliases are
        // still missing from the command map.
        command.setMainCommand(data);
        command.setAliases(lowerCase(data.getAliases()));

        for (String alias : lowerCase(data.getAliases())) {
            this.commandMap.register(alias, this.fallbackPrefix, command);
        }
    }

    private FethCommand getOrCreate(String label) {
        // Registered under its label only; the aliases are added later by registerMain.
        return this.commands.computeIfAbsent(label.toLowerCase(), key -> {
            FethCommand command = new FethCommand(this, key);
            this.commandMap.register(this.fallbackPrefix, command);
            return command;
        });
    }

    private static List<String> lowerCase(String[] strings) {
        return Arrays.stream(strings).map(String::toLowerCase).collect(Collectors.toList());
    }

    public boolean hasPermission(CommandSender sender, CommandData data) {
        // An empty permission lets every sender run the command.
        return data.getPermission().isEmpty() || sender.hasPermission(data.getPermission());
    }

    /**
     * Checks the permission and sender type, converts the arguments and calls the command method.
     *
     * @param sender The sender of the command.
     * @param label  The label as typed, with the sub command label when there is one.
     * @param data   The command to call.
     * @param args   The arguments after the label.
     */
    public void execute(CommandSender sender, String label, CommandData data, String[] args) {
        if (!this.hasPermission(sender, data)) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
            return;
        }

        // The sender type is CommandSender or Player, so the message assumes Player is the only
        // narrower type.
        if (!data.getSenderType().isInstance(sender)) {
            sender.sendMessage(ChatColor.RED + "Only players can execute this command.");
            return;
        }

        List<ParameterData> parameters = data.getParameters();
        // values[0] is the sender; parameter i goes to values[i + 1].
        Object[] values = new Object[parameters.size() + 1];
        values[0] = sender;

        for (int i = 0; i < parameters.size(); i++) {
            ParameterData parameter = parameters.get(i);
            String argument;

            // Example with appendStrings and parameters (target, reason): args ["Bob", "too",
            // "loud"] gives reason "too loud". Without appendStrings, extra arguments are ignored.
            if (i < args.length) {
                // With appendStrings the last parameter takes the rest of the arguments.
                argument = data.isAppendStrings() && i == parameters.size() - 1
                        ? String.join(" ", Arrays.copyOfRange(args, i, args.length))
                        : args[i];
            } else if (parameter.isOptional()) {
                argument = parameter.getDefaultValue();

                // For the console, "self" falls through and is converted as a name.
                if (SELF.equals(argument) && parameter.getType() == Player.class && sender instanceof Player) {
                    values[i + 1] = sender;
                    continue;
                }

                if (SELF.equals(argument) && parameter.getType() == String.class && sender instanceof Player) {
                    argument = sender.getName();
                }
            } else {
                // A missing required argument stops the call before the method runs.
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " " + this.getUsage(data));
                return;
            }

            if (parameter.getType() == String.class) {
                values[i + 1] = argument;
                continue;
            }

            // Never null, since createData refused any type other than String without a converter.
            Object value = this.converters.get(parameter.getType()).fromString(argument, sender);

            // A primitive parameter cannot take null, so an argument that did not convert stops
            // here; boxed and Player parameters get the null.
            if (value == null && parameter.getType().isPrimitive()) {
                sender.sendMessage(ChatColor.RED + "'" + argument + "' is not a valid " + parameter.getName() + ".");
                sender.sendMessage(ChatColor.RED + "Usage: /" + label + " " + this.getUsage(data));
                return;
            }

            values[i + 1] = value;
        }

        try {
            data.getMethod().invoke(data.getObject(), values);
        } catch (InvocationTargetException exception) {
            // Exceptions thrown by the command method are logged with their cause, and the sender
            // is told.
            this.plugin.getLogger().log(Level.SEVERE, "Error executing command /" + label, exception.getCause());
            sender.sendMessage(ChatColor.RED + "An error occurred while executing this command.");
        } catch (IllegalAccessException exception) {
            // Only logged; the sender gets no message here.
            this.plugin.getLogger().log(Level.SEVERE, "Unable to execute command /" + label, exception);
        }
    }

    /**
     * Lists the sub commands of a label that has no main command and that the sender may use.
     */
    public void sendSubCommandUsage(CommandSender sender, String label, FethCommand command) {
        List<CommandData> shown = new ArrayList<>();

        for (CommandData data : command.getSubCommands().values()) {
            // Aliases share one CommandData, and CommandData keeps identity equality, so each sub
            // command shows once, in registration order.
            if (!shown.contains(data) && this.hasPermission(sender, data)) {
                shown.add(data);
            }
        }

        if (shown.isEmpty()) {
            sender.sendMessage(ChatColor.RED + "You do not have permission to execute this command.");
            return;
        }

        for (CommandData data : shown) {
            sender.sendMessage(ChatColor.RED + "Usage: /" + label + " " + data.getLabel() + " " + this.getUsage(data));
        }
    }

    /**
     * Required arguments show as {@code <name>}, optional ones as {@code [name]}.
     */
    private String getUsage(CommandData data) {
        return data.getParameters().stream()
                .map(parameter -> parameter.isOptional() ? "[" + parameter.getName() + "]" : "<" + parameter.getName() + ">")
                .collect(Collectors.joining(" "))
                .trim();
    }

    /**
     * The completions for one argument of a command, before filtering by what was typed.
     *
     * @param sender The sender of the tab completing request.
     * @param data   The command being completed.
     * @param index  The index of the argument after the sender.
     * @return The possible values of the argument.
     */
    public List<String> tabComplete(CommandSender sender, CommandData data, int index) {
        // Arguments past the last parameter, or a command the sender may not use, get no
        // completions.
        if (!this.hasPermission(sender, data) || index < 0 || index >= data.getParameters().size()) {
            return Collections.emptyList();
        }

        Class<?> type = data.getParameters().get(index).getType();

        // Text arguments are most often player names, which Bukkit also offers by default.
        if (type == String.class) {
            // Names of all online players, whatever the parameter is meant to hold.
            return sender.getServer().getOnlinePlayers().stream().map(OfflinePlayer::getName).collect(Collectors.toList());
        }

        return this.converters.get(type).tabComplete(sender);
    }

}
