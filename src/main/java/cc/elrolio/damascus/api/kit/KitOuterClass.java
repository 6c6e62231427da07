/*
 * Builds and exposes the protobuf descriptors for the Kit message and its kit_cooldowns map entry.
 * Everything happens once, in the static block: a runtime check, parsing the serialized schema
 * against the Itemstack schema it depends on, then picking out the message descriptors and wiring
 * their field accessor tables. Descriptors and tables are package-private statics that the Kit
 * message class reads for reflection-based access. getDescriptor is the public entry point and
 * returns the finished file descriptor.
 */
package cc.elrolio.damascus.api.kit;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.utilities.bukkit.item.Itemstack;

public final class KitOuterClass {
    private KitOuterClass() {}
    /**
     * No extensions are declared for this schema, so nothing is added to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * The cast selects the lite overload, so this call delegates there rather than recursing into
     * itself.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }
    /**
     * Descriptor for the Kit message, set once in the static block.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_kit_Kit_fieldAccessorTable;
    /**
     * Descriptor for the map entry backing kit_cooldowns, which holds string keys and int64
     * values.
     */
    static final Descriptors.Descriptor
            internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_descriptor;
    static final
    GeneratedMessage.FieldAccessorTable
            internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_fieldAccessorTable;

    /**
     * Class initialization runs the static block before this method can return, so callers receive
     * the built descriptor.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static  Descriptors.FileDescriptor
            descriptor;
    static {
        // This check runs first, so an incompatible protobuf runtime stops class loading before
        // any descriptor is built.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                28,
                2,
                "",
                KitOuterClass.class.getName());
        // The serialized schema, split into concatenated string pieces.
        java.lang.String[] descriptorData = {
                "\n\tkit.proto\022\035cc.insidious.damascus.api.kit" +
                        "\032\017itemstack.proto\"\267\003\n\003Kit\022\020\n\010kit_name\030\001 " +
                        "\001(\t\022\030\n\020kit_display_name\030\002 \001(\t\022\020\n\010kit_lo" +
                        "re\030\003 \003(\t\022Q\n\014kit_contents\030\004 \001(\0132;.cc.insi" +
                        "dious.damascus.utilities.bukkit.item.I" +
                        "temStackArray\022W\n\022kit_armor_contents\030\005 \001(" +
                        "\0132;.cc.insidious.damascus.utilities.bukki" +
                        "t.item.ItemStackArray\022\020\n\010kit_icon\030\006 \001(\t\022" +
                        "\023\n\013kit_enabled\030\007 \001(\010\022\035\n\025kit_cooldown_dur" +
                        "ation\030\010 \001(\003\022K\n\rkit_cooldowns\030\t \003(\01324.cc" +
                        ".insidious.damascus.api.kit.Kit.KitCoold" +
                        "ownsEntry\0323\n\021KitCooldownsEntry\022\013\n\003key\030\001 " +
                        "\001(\t\022\r\n\005value\030\002 \001(\003:\0028\001B!\n\035cc.insidious.d" +
                        "amascus.api.kitP\001b\006proto3"
        };
        // Itemstack's descriptor is passed as a dependency because the contents fields refer to
        // its ItemStackArray type.
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                Itemstack.getDescriptor(),
                        });
        // Takes the message at position 0 of the file; the accessor table and nested lookup below
        // depend on it.
        internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // These camel-case names must stay in the same order as the message's fields, because the
        // table pairs names with fields by position.
        internal_static_cc_elrolio_damascus_api_kit_Kit_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor,
                new java.lang.String[] { "KitName", "KitDisplayName", "KitLore", "KitContents", "KitArmorContents", "KitIcon", "KitEnabled", "KitCooldownDuration", "KitCooldowns", });
        // The map entry type is the first nested type of Kit.
        internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_descriptor =
                internal_static_cc_elrolio_damascus_api_kit_Kit_descriptor.getNestedTypes().get(0);
        internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_fieldAccessorTable = new
                GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_kit_Kit_KitCooldownsEntry_descriptor,
                new java.lang.String[] { "Key", "Value", });
        // Finalizes the descriptor once the accessor tables are wired.
        descriptor.resolveAllFeaturesImmutable();
        // Calling a static method of Itemstack ensures that class is initialized alongside this
        // one.
        Itemstack.getDescriptor();
    }
}
