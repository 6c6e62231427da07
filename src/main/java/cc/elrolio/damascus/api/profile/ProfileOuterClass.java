package cc.elrolio.damascus.api.profile;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class ProfileOuterClass {

    private ProfileOuterClass() {}

    static final Descriptors.Descriptor internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_api_profile_Profile_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                ProfileOuterClass.class.getName());
    }
    static {
        String[] descriptorData = {
                "\n\rprofile.proto\u0012!cc.insidious.damascus.api.profile\"\u008e\u0003\n\u0007" +
                "Profile\u0012\u0010\n\buniqueId\u0018\u0001 \u0001(\t\u0012\u0012\n\ntot" +
                "alKills\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000btotalDeaths\u0018\u0003 \u0001(" +
                "\u0005\u0012\u0012\n\nkillStreak\u0018\u0004 \u0001(\u0005\u0012\u0019\n\u0011highestKi" +
                "llStreak\u0018\u0005 \u0001(\u0005\u0012C\n\u000bchatChannel\u0018\u0006 \u0001(\u000e2" +
                "..cc.insidious.damascus.api.profile.ChatChannel\u0012\u0012\n\nmined_coa" +
                "l\u0018\u0007 \u0001(\u0005\u0012\u001a\n\u0012mined_lapis_lazuli\u0018\b \u0001(\u0005\u0012\u0016\n\u000em" +
                "ined_redstone\u0018\t \u0001(\u0005\u0012\u0012\n\nmined_iron\u0018\n \u0001(\u0005\u0012\u0012\n" +
                "\nmined_gold\u0018\u000b \u0001(\u0005\u0012\u0016\n\u000emined_diamonds\u0018\f \u0001(\u0005\u0012\u0016\n" +
                "\u000emined_emeralds\u0018\r \u0001(\u0005\u0012\u001b\n\u0013mined_nether_quar" +
                "tz\u0018\u000e \u0001(\u0005\u0012\u0017\n\u000fmined_glowstone\u0018\u000f \u0001(\u0005*E" +
                "\n\u000bChatChannel\u0012\u0012\n\u000ePUBLIC_CHANNEL\u0010\u0000\u0012\u0010\n\fTEAM_CH" +
                "ANNEL\u0010\u0001\u0012\u0010\n\fALLY_CHANNEL\u0010\u0002B%\n!cc.insidious.damascus" +
                ".api.profileP\u0001b\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {});
        internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_cc_elrolio_damascus_api_profile_Profile_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_profile_Profile_descriptor,
                new String[] { "UniqueId", "TotalKills", "TotalDeaths", "KillStreak",
                        "HighestKillStreak", "ChatChannel", "MinedCoal", "MinedLapisLazuli",
                        "MinedRedstone", "MinedIron", "MinedGold", "MinedDiamonds", "MinedEmeralds",
                        "MinedNetherQuartz", "MinedGlowstone", });
        descriptor.resolveAllFeaturesImmutable();
    }


}
