/*
 * Maps crate reward kinds between their numeric wire values and Java constants, and links each
 * constant to its value descriptor in the crate schema. forNumber is the one numeric lookup:
 * valueOf(int) and the EnumLiteMap both delegate to it, so all three give null for an unknown
 * number. UNRECOGNIZED stands for a value this enum does not know. It has no usable number or
 * descriptor, so getNumber and getValueDescriptor throw for it. The static block checks the
 * protobuf runtime once, when the class loads.
 */
package cc.elrolio.damascus.api.crate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolMessageEnum;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

/**
 * Protobuf enum {@code cc.elrolio.damascus.api.crate.RewardType}
 */
public enum RewardType
        implements ProtocolMessageEnum {
    /**
     * <code>COMMAND = 0;</code>
     */
    COMMAND(0),
    /**
     * <code>PHYSICAL = 1;</code>
     */
    PHYSICAL(1),
    /**
     * Holds -1 only as a placeholder: getNumber refuses to return it, and forNumber never yields
     * this constant.
     */
    UNRECOGNIZED(-1),
    ;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            RewardType.class.getName());
    }
    /**
     * <code>COMMAND = 0;</code>
     */
    public static final int COMMAND_VALUE = 0;
    /**
     * <code>PHYSICAL = 1;</code>
     */
    public static final int PHYSICAL_VALUE = 1;

    /**
     * Example: PHYSICAL.getNumber() returns 1, and COMMAND.getNumber() returns 0.
     */
    public final int getNumber() {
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
    public static RewardType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static RewardType forNumber(int value) {
        // Any other number, including -1, gives null rather than UNRECOGNIZED, so callers must
        // check for null.
        switch (value) {
            case 0: return COMMAND;
            case 1: return PHYSICAL;
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<RewardType>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            RewardType> internalValueMap =
                new Internal.EnumLiteMap<RewardType>() {
                    public RewardType findValueByNumber(int number) {
                        return RewardType.forNumber(number);
                    }
                };

    public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Relies on the constants being declared in the schema's value order, so ordinal 0 is
        // COMMAND and 1 is PHYSICAL. Reordering the constants would pair them with the wrong
        // descriptors.
        return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
            getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
            getDescriptor() {
        // Takes the first enum type in the crate file's descriptor, so this enum must stay at
        // index 0 there.
        return CrateOuterClass.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached once, because values() builds a new array on every call.
     */
    private static final RewardType[] VALUES = values();

    public static RewardType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 maps to UNRECOGNIZED. Any other index reads VALUES directly, so index 1
        // gives PHYSICAL, again relying on declaration order.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private RewardType(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:cc.elrolio.damascus.api.crate.RewardType)
}

