package cc.elrolio.damascus.bukkit.general.anticheat.registration;

import cc.elrolio.damascus.api.registration.IRegistrationHandler;
import cc.elrolio.damascus.bukkit.DamascusPlugin;
import cc.elrolio.damascus.bukkit.config.AntiCheatConfig;
import cc.elrolio.damascus.bukkit.general.anticheat.listener.DupeGlitchListener;
import cc.elrolio.damascus.bukkit.general.anticheat.listener.PhaseGlitchListener;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.stream.Stream;

import lombok.RequiredArgsConstructor;

import org.bukkit.Server;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Registers the phase and dupe glitch listeners when the anti-cheat is enabled in config. The
 * anti-glitch (speed) and anti-prime checks are essentials listeners and registered there; each
 * check also reads its own flag, so it can be turned off alone.
 */
@RequiredArgsConstructor
public class AntiCheatListenerRegistrationHandler implements IRegistrationHandler {

    private final DamascusPlugin instance;

    @Override
    public void registerObjects() {
        // The master flag is read only at registration here. AntiCheatUtil.checks reads it again
        // on every event.
        if (!AntiCheatConfig.ENABLED) {
            LogUtility.info(this.instance.getLogger(), "[AntiCheat] disabled via config \u2014 skipping.");
            return;
        }

        Server server = this.instance.getServer();
        PluginManager manager = server.getPluginManager();

        // The filter and cast only narrow the stream type, since both listeners implement
        // Listener. Each one is registered with this plugin as owner.
        Stream.of(
                new PhaseGlitchListener(server),
                new DupeGlitchListener(server)
        ).filter(Listener.class::isInstance)
         .map(Listener.class::cast)
         .forEach(listener -> manager.registerEvents(listener, this.instance));
    }
}
