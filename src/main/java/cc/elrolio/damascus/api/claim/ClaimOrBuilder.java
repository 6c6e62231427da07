package cc.elrolio.damascus.api.claim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass;

/**
 * Read-only view shared by the Claim message and its builder. Fields 1 to 3 are wire tags and must
 * stay fixed. hasClaimArea is the only way to tell an unset area from an empty one, because
 * getClaimArea returns a default instance when the field is unset.
 */
public interface ClaimOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.claim.Claim)
        MessageOrBuilder {

    /**
     * <code>string owner = 1;</code>
     * @return The owner.
     */
    java.lang.String getOwner();
    /**
     * <code>string owner = 1;</code>
     * @return The bytes for owner.
     */
    ByteString
            getOwnerBytes();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.cuboid.Cuboid claimArea = 2;</code>
     * @return Whether the claimArea field is set.
     */
    boolean hasClaimArea();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.cuboid.Cuboid claimArea = 2;</code>
     * @return The claimArea.
     */
    CuboidOuterClass.Cuboid getClaimArea();
    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.cuboid.Cuboid claimArea = 2;</code>
     */
    CuboidOuterClass.CuboidOrBuilder getClaimAreaOrBuilder();

    /**
     * <code>string claimId = 3;</code>
     * @return The claimId.
     */
    java.lang.String getClaimId();
    /**
     * <code>string claimId = 3;</code>
     * @return The bytes for claimId.
     */
    ByteString
            getClaimIdBytes();
}
