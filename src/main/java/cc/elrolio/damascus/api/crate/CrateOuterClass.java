/*
 * Holds the crate protobuf schema at runtime. The static initializer checks the protobuf runtime
 * version, builds the file descriptor from the embedded serialized schema and the item stack and
 * location descriptors it imports, then derives one descriptor and one reflective field accessor
 * table per message type. The generated message classes in this package read those package-private
 * statics, so they rely on this class being initialized first, which Java does on first access.
 * Types are fetched by position, so every index and name array here must follow the order inside
 * the serialized schema.
 */
package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

public final class CrateOuterClass {

    /**
     * Descriptor of the Crate message, the first top-level type in the schema, paired with the
     * accessor table declared below it.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor;
    /**
     * Maps Crate fields to generated accessor methods by the camel-case names it is built with.
     */
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_crate_Crate_fieldAccessorTable;
    /**
     * Descriptor of the entry type that protobuf creates to back the crate key rewards map, a
     * nested message with a key and a value field.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_fieldAccessorTable;
    /**
     * Descriptor of CrateReward, the second top-level type, paired with its accessor table below.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_crate_CrateReward_fieldAccessorTable;
    /**
     * Descriptor of CommandList, the third top-level type, paired with its accessor table below.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_crate_CommandList_fieldAccessorTable;
    /**
     * Assigned once in the static initializer; every other descriptor and table here is derived
     * from it.
     */
    private static Descriptors.FileDescriptor
            descriptor;

    static {
        // Runs before anything is built, so a protobuf runtime that does not match the generator
        // version given here fails class initialization instead of yielding broken descriptors.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 28,
                /* patch= */ 2,
                /* suffix= */ "",
                CrateOuterClass.class.getName());
        // Serialized schema split across string literals; the escapes stand for raw bytes, so any
        // edit to the text corrupts the schema.
        java.lang.String[] descriptorData = {
                "\n\013crate.proto\022\037cc.insidious.damascus.api." +
                        "crate\032\017itemstack.proto\032\016location.proto\"\343\003" +
                        "\n\005Crate\022\020\n\010crate_id\030\001 \001(\t\022\033\n\023crate_hologr" +
                        "am_name\030\002 \001(\t\022\033\n\023crate_hologram_lore\030\003 \003" +
                        "(\t\022R\n\017crate_locations\030\004 \003(\0132" +
                        "9.cc.insidious.damascus.utilities.bukkit" +
                        ".location.Location\022\026\n\016crate_key_type\030\005 \001" +
                        "(\t\022\033\n\023crate_key_item_name\030\006 \001(\t\022\033\n\023crate" +
                        "_key_item_lore\030\007 \003(\t\022\031\n\021crate_key_nbt_ke" +
                        "y\030\010 \001(\t\022V\n\021crate_key_rewards\030\t \003(\0132;.cc" +
                        ".insidious.damascus.api.crate.Crate.Crat" +
                        "eKeyRewardsEntry\022\017\n\007enabled\030\n \001(\b\032d\n\024Cr" +
                        "ateKeyRewardsEntry\022\013\n\003key\030\001 \001(\t\022;\n\005value" +
                        "\030\002 \001(\0132,.cc.insidious.damascus.api.crate" +
                        ".CrateReward:\0028\001\"\206\003\n\013CrateReward\022\021\n\treward" +
                        "_id\030\001 \001(\t\022\024\n\014preview_type\030\002 \001(\t\022\031\n\021previ" +
                        "ew_item_name\030\003 \001(\t\022\031\n\021preview_item_lore\030" +
                        "\004 \003(\t\022\033\n\023preview_item_amount\030\005 \001(\005\022@\n\013re" +
                        "ward_type\030\006 \001(\0162+.cc.insidious.damascus" +
                        ".api.crate.RewardType\022F\n\004item\030\007 \001(\01326.cc" +
                        ".insidious.damascus.utilities.bukkit.ite" +
                        "m.ItemStackH\000\022D\n\014command_list\030\010 \001(\0132,.cc" +
                        ".insidious.damascus.api.crate.CommandLis" +
                        "tH\000\022\016\n\006chance\030\t \001(\001\022\014\n\004slot\030\n \001(\005B\r\n\013rew" +
                        "ard_data\"\037\n\013CommandList\022\020\n\010commands\030\001 \003(" +
                        "\t*\'\n\nRewardType\022\013\n\007COMMAND\020\000\022\014\n\010PHYSICAL" +
                        "\020\001B#\n\037cc.insidious.damascus.api.crateP\001b\006" +
                        "proto3"
        };
        // Parses the bytes and links cross-file type references against the dependency
        // descriptors; every imported file must appear in this array or linking fails.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{Itemstack.getDescriptor(), LocationOuterClass.getDescriptor(),});
        // Index 0 must be Crate; the ten names follow its field order and become accessor
        // suffixes, so "CrateId" resolves getCrateId.
        internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_cc_elrolio_damascus_api_crate_Crate_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor,
                new java.lang.String[]{"CrateId", "CrateHologramName", "CrateHologramLore", "CrateLocations", "CrateKeyType", "CrateKeyItemName", "CrateKeyItemLore", "CrateKeyNbtKey", "CrateKeyRewards", "Enabled",});
        // Nested type 0 of Crate is the map entry; Key and Value match its two fields.
        internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_descriptor = internal_static_cc_elrolio_damascus_api_crate_Crate_descriptor
                .getNestedTypes().get(0);
        internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_crate_Crate_CrateKeyRewardsEntry_descriptor,
                new java.lang.String[]{"Key", "Value",});
        // Eleven names: ten fields plus RewardData, the oneof whose active member
        // getRewardDataCase reports.
        internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_cc_elrolio_damascus_api_crate_CrateReward_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_crate_CrateReward_descriptor,
                new java.lang.String[]{"RewardId", "PreviewType", "PreviewItemName", "PreviewItemLore", "PreviewItemAmount", "RewardType", "Item", "CommandList", "Chance", "Slot", "RewardData",});
        // Index 2 is CommandList, whose only accessor name is Commands.
        internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_cc_elrolio_damascus_api_crate_CommandList_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_crate_CommandList_descriptor,
                new java.lang.String[]{"Commands",});
        // Resolves the file's feature settings after all tables exist, so the descriptor is
        // complete before any message uses it.
        descriptor.resolveAllFeaturesImmutable();
        // Touching each dependency descriptor again makes sure those outer classes are initialized
        // alongside this one.
        Itemstack.getDescriptor();
        LocationOuterClass.getDescriptor();
    }

    /**
     * No instances; the class only carries static schema state.
     */
    private CrateOuterClass() {
    }

    /**
     * Registers nothing, because the body is empty and leaves the registry untouched.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast selects the lite overload; without it the call would resolve back to this
        // method and recurse without end.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        // Non-null after class initialization, since the static block assigns it before any static
        // method can run.
        return descriptor;
    }
}
