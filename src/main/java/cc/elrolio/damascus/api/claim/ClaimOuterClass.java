/*
 * Holds the protobuf file descriptor for the Claim and ClaimList messages and the reflection
 * tables their message classes read. When the class initializes, it first checks the protobuf
 * runtime version. It then builds the file descriptor from the serialized descriptor data, with
 * the cuboid file descriptor as its dependency. Finally it looks up each message type by index and
 * builds its field accessor table. The two static blocks run in textual order, so the version
 * check always comes before any descriptor is built.
 */
package cc.elrolio.damascus.api.claim;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.cuboid.CuboidOuterClass;

public final class ClaimOuterClass {
    private ClaimOuterClass() {
    }

    /**
     * Descriptor and accessor table for Claim, and below for ClaimList. They are package-private
     * so message classes in this package can read them, and each is assigned exactly once in the
     * second static block.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_claim_Claim_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_claim_ClaimList_fieldAccessorTable;

    /**
     * Has nothing to register, since the body is empty.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the ExtensionRegistryLite overload. Without it, this call would resolve
        // to this same method and recurse until the stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;

    static {
        // Throws during class initialization if the protobuf runtime on the classpath cannot run
        // code of this version.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
/* major= */ 4,
/* minor= */ 28,
/* patch= */ 2,
/* suffix= */ "",
                ClaimOuterClass.class.getName());
    }

    static {
        java.lang.String[] descriptorData = {
                "\n\013claim.proto\022\037cc.insidious.damascus.api" +
                        ".claim\032\014cuboid.proto\"q\n\005Claim\022\r\n\005owner\030\001" +
                        " \001(\t\022H\n\tclaimArea\030\002 \001(\01325.cc.insidious.d" +
                        "amascus.utilities.bukkit.cuboid.Cuboid\022" +
                        "\017\n\007claimId\030\003 \001(\t\"R\n\tClaimList\0226\n\006claims\030" +
                        "\001 \003(\0132&.cc.insidious.damascus.api.claim." +
                        "Claim\022\r\n\005owner\030\002 \001(\tB#\n\037cc.insidious.dam" +
                        "ascus.api.claimP\001b\006proto3"
        };
        // The cuboid file descriptor is passed as the dependency that this file's message types
        // are resolved against.
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        CuboidOuterClass.getDescriptor(),
                });
        // Index 0 is Claim and index 1 is ClaimList, following the order of message types in the
        // descriptor. Each name array is paired with the descriptor's fields by position, so its
        // order must match the field declaration order.
        internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor =
                getDescriptor().getMessageTypes().get(0);
        internal_static_cc_elrolio_damascus_api_claim_Claim_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_claim_Claim_descriptor,
                new java.lang.String[]{"Owner", "ClaimArea", "ClaimId",});
        internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_cc_elrolio_damascus_api_claim_ClaimList_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_claim_ClaimList_descriptor,
                new java.lang.String[]{"Claims", "Owner",});
        // Runs last, after both tables exist, and resolves the file's features so the descriptor
        // stays immutable from here on.
        descriptor.resolveAllFeaturesImmutable();
        CuboidOuterClass.getDescriptor();
    }
}
