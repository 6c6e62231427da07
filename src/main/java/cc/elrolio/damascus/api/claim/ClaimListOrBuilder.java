package cc.elrolio.damascus.api.claim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the ClaimList message and its builder, so code can accept either.
 * Claims are repeated field 1 and owner is field 2. These numbers are the wire tags, so changing
 * them breaks data that is already stored.
 */
public interface ClaimListOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.claim.ClaimList)
        MessageOrBuilder {

    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    java.util.List<Claim> 
            getClaimsList();
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    Claim getClaims(int index);
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    int getClaimsCount();
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    java.util.List<? extends ClaimOrBuilder> 
            getClaimsOrBuilderList();
    /**
     * <code>repeated .cc.elrolio.damascus.api.claim.Claim claims = 1;</code>
     */
    ClaimOrBuilder getClaimsOrBuilder(
            int index);

    /**
     * <code>string owner = 2;</code>
     * @return The owner.
     */
    java.lang.String getOwner();
    /**
     * <code>string owner = 2;</code>
     * @return The bytes for owner.
     */
    ByteString
            getOwnerBytes();
}
