/*
 * Maps the three chat channels to the protobuf wire numbers 0, 1 and 2 and back. UNRECOGNIZED
 * stands for any number this code does not know. forNumber is the one number-to-constant lookup,
 * and both valueOf(int) and the internal value map delegate to it. Descriptor lookups use the
 * first enum type of ProfileOuterClass and index it by ordinal, so the order of the constants must
 * match the value order in that descriptor.
 */
package cc.elrolio.damascus.api.profile;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolMessageEnum;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

/**
 * Protobuf enum {@code cc.elrolio.damascus.api.profile.ChatChannel}
 */
public enum ChatChannel
        implements ProtocolMessageEnum {
    /**
     * <code>PUBLIC_CHANNEL = 0;</code>
     */
    PUBLIC_CHANNEL(0),
    /**
     * <code>TEAM_CHANNEL = 1;</code>
     */
    TEAM_CHANNEL(1),
    /**
     * <code>ALLY_CHANNEL = 2;</code>
     */
    ALLY_CHANNEL(2),
    /**
     * Has no real number: getNumber and getValueDescriptor both throw for it, and forNumber never
     * returns it.
     */
    UNRECOGNIZED(-1),
    ;

    static {
        // Runs once when the class loads and checks that the protobuf runtime on the classpath is
        // compatible with the version numbers given here; loading fails if it is not.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            ChatChannel.class.getName());
    }
    /**
     * <code>PUBLIC_CHANNEL = 0;</code>
     */
    public static final int PUBLIC_CHANNEL_VALUE = 0;
    /**
     * <code>TEAM_CHANNEL = 1;</code>
     */
    public static final int TEAM_CHANNEL_VALUE = 1;
    /**
     * <code>ALLY_CHANNEL = 2;</code>
     */
    public static final int ALLY_CHANNEL_VALUE = 2;

    public final int getNumber() {
        // UNRECOGNIZED carries -1 only as a placeholder, so asking for its number is an
        // IllegalArgumentException rather than a value that could be written.
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ChatChannel valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ChatChannel forNumber(int value) {
        // An unknown number gives null, not UNRECOGNIZED; forNumber(3), for example, returns null,
        // so callers must check for it.
        switch (value) {
            case 0: return PUBLIC_CHANNEL;
            case 1: return TEAM_CHANNEL;
            case 2: return ALLY_CHANNEL;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<ChatChannel>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            ChatChannel> internalValueMap =
                new Internal.EnumLiteMap<ChatChannel>() {
                    public ChatChannel findValueByNumber(int number) {
                        return ChatChannel.forNumber(number);
                    }
                };

    public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Indexing by ordinal() only works because the declared constants appear in the same order
        // as the descriptor's values. UNRECOGNIZED is declared last and is rejected above, so it
        // never indexes past the end.
        return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
            getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
            getDescriptor() {
        return ProfileOuterClass.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once because values() returns a fresh copy of the array on every call.
     */
    private static final ChatChannel[] VALUES = values();

    public static ChatChannel valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
        }
        // Index -1 marks a descriptor for a value this enum does not know, so it maps to
        // UNRECOGNIZED instead of indexing the array.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private ChatChannel(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:cc.elrolio.damascus.api.profile.ChatChannel)
}

