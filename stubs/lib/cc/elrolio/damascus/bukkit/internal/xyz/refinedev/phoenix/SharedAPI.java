// Stand-in for the Phoenix rank core's xyz.refinedev.phoenix.SharedAPI (relocated): the one API instance, through
// which profiles and their ranks are read.
package cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix;

import cc.elrolio.damascus.bukkit.internal.xyz.refinedev.phoenix.profile.ProfileHandler;

public class SharedAPI {

    private static final SharedAPI INSTANCE = new SharedAPI();

    private final ProfileHandler profileHandler = new ProfileHandler();

    public static SharedAPI getInstance() {
        return INSTANCE;
    }

    public ProfileHandler getProfileHandler() {
        return profileHandler;
    }
}
