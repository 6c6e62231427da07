// Stand-in for the Akuma rank plug-in's API entry point (cc.elrolio.akuma.api.AkumaAPI), written from the calls
// this project makes: the grant handler (active ranks) and the disguise handler (disguised ranks).
package cc.elrolio.akuma.api;

public class AkumaAPI {
    private static final AkumaAPI INSTANCE = new AkumaAPI();

    private final GrantHandler grantHandler = new GrantHandler();
    private final DisguiseHandler disguiseHandler = new DisguiseHandler(grantHandler);

    public static AkumaAPI getInstance() {
        return INSTANCE;
    }

    public GrantHandler getGrantHandler() {
        return grantHandler;
    }

    public DisguiseHandler getDisguiseHandler() {
        return disguiseHandler;
    }
}
