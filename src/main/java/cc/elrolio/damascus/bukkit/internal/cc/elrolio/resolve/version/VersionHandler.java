package cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version;

import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.Resolve;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.IVersionProvider;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.impl.v1_7_10VersionProvider;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.resolve.version.provider.impl.v1_8VersionProvider;

/**
 * Picks the version provider for the server the plugin runs on, from the package of the server
 * implementation: v1_7_R4 for 1.7.10, otherwise 1.8.
 */
public class VersionHandler {

    private final IVersionProvider versionProvider;

    public VersionHandler(Resolve instance) {
        // The server class's package is named after the server version, such as one ending in
        // v1_7_R4.
        String serverPackage = instance.getPlugin().getServer().getClass().getPackage().getName();

        if (serverPackage.contains("v1_7_R4")) {
            this.versionProvider = new v1_7_10VersionProvider(instance);
        } else {
            this.versionProvider = new v1_8VersionProvider(instance);
        }
    }

    public IVersionProvider getVersionProvider() {
        return versionProvider;
    }
}
