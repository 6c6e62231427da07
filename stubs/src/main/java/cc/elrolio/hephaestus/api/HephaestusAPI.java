// Stand-in for the Hephaestus rank plug-in's API entry point (cc.elrolio.hephaestus.api.HephaestusAPI), written
// from the calls this project makes: the grant handler (active ranks) and the UUID-to-name cache.
package cc.elrolio.hephaestus.api;

public class HephaestusAPI {
    private static final HephaestusAPI INSTANCE = new HephaestusAPI();

    private final UUIDCache uuidCache = new UUIDCache();
    private final GrantHandler grantHandler = new GrantHandler(uuidCache);

    public static HephaestusAPI getInstance() {
        return INSTANCE;
    }

    public GrantHandler getGrantHandler() {
        return grantHandler;
    }

    public UUIDCache getUUIDCache() {
        return uuidCache;
    }
}
