/*
 * Registers the annotated methods of one TestCommands object through CommandHandler, on a bare
 * CraftServer with an enabled plugin and one player. It then dispatches command lines and checks
 * what reached the methods: either the converted argument values stored in the object's fields, or
 * the replies the player received instead. Each test gets a new TestCommands, so its fields start
 * null.
 */
package cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Command;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Optional;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.Parameter;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.fethmusmioma.annotation.SubCommand;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandHandlerTest {

    public static class TestPlugin extends JavaPlugin {
    }

    public static class TestCommands {

        /**
         * Boxed types start null, so a null after dispatch shows the method was never called; flag
         * is boxed as well although the method takes a primitive.
         */
        Integer amount;
        Boolean flag;
        Player target;
        String message;

        /**
         * The label, its alias ft and the permission frameworks.test are what the tests dispatch
         * and check; the player passes the permission only once set as op.
         */
        @Command(label = "frameworktest", aliases = "ft", permission = "frameworks.test")
        public void execute(CommandSender sender, @Parameter(name = "amount") Integer amount,
                            @Parameter(name = "flag") @Optional("true") boolean flag) {
            this.amount = amount;
            this.flag = flag;
        }

        /**
         * appendStrings joins every argument after the target into the last String parameter, with
         * spaces between the words.
         */
        @SubCommand(label = "tell", parent = "frameworktest", appendStrings = true)
        public void tell(CommandSender sender, @Parameter(name = "target") Player target, @Parameter(name = "message") String message) {
            this.target = target;
            this.message = message;
        }
    }

    @TempDir
    File folder;

    private CraftServer server;
    private CraftPlayer player;
    private TestCommands commands;

    @BeforeEach
    void setUp() {
        server = new CraftServer(folder);
        server.addWorld(new CraftWorld("world", World.Environment.NORMAL));
        TestPlugin plugin = new TestPlugin();
        JavaPluginLoader loader = new JavaPluginLoader(server, folder);
        loader.initialize(plugin, new PluginDescriptionFile("FrameworksTest", "1.0", TestPlugin.class.getName()),
                new File(folder, "FrameworksTest"));
        loader.enablePlugin(plugin);

        player = new CraftPlayer(server, "Steve", UUID.randomUUID());
        server.addPlayer(player);

        commands = new TestCommands();
        // Registration reads the annotations on this object and routes matching commands to its
        // methods, whose fields the tests then read.
        new CommandHandler(plugin, "damascus").registerCommand(commands);
    }

    @AfterEach
    void tearDown() {
        server.shutdown();
    }

    @Test
    void goodArgumentsReachTheMethodConverted() {
        player.setOp(true);

        // Dispatched through the alias, "5" becomes the Integer 5 and "false" the boolean false.
        server.dispatchCommand(player, "ft 5 false");
        assertEquals(5, commands.amount);
        assertFalse(commands.flag);

        // The optional flag takes its default; the sub command joins the rest of the arguments.
        server.dispatchCommand(player, "frameworktest 7");
        assertEquals(7, commands.amount);
        assertTrue(commands.flag);

        // The name Steve resolves to the very player object added in setUp, and hello and there
        // are joined back into one string.
        server.dispatchCommand(player, "frameworktest tell Steve hello there");
        assertSame(player, commands.target);
        assertEquals("hello there", commands.message);
    }

    @Test
    void missingArgumentGetsTheUsage() {
        player.setOp(true);

        // Without the required amount the method is not called; the usage marks required
        // parameters with angle brackets and optional ones with square brackets.
        server.dispatchCommand(player, "frameworktest");

        assertNull(commands.amount);
        assertEquals(List.of("§cUsage: /frameworktest <amount> [flag]"), player.getReceivedMessages());
    }

    @Test
    void senderWithoutThePermissionIsRefused() {
        // The player is not op here, so the command is refused and the method never runs.
        server.dispatchCommand(player, "frameworktest 5");

        assertNull(commands.amount);
        assertEquals(List.of("§cYou do not have permission to execute this command."), player.getReceivedMessages());
    }
}
