/*
 * Lists three event types with the numbers they carry in protobuf data, plus UNRECOGNIZED for a
 * number that is not one of them. forNumber maps a number to its constant and also backs the value
 * map that the protobuf runtime uses to resolve numbers. getValueDescriptor and
 * valueOf(descriptor) convert between constants and the descriptor values held by EventOuterClass
 * by position. This only works if the constants are declared in the same order as the values in
 * that descriptor.
 */
package cc.elrolio.damascus.api.event;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ProtocolMessageEnum;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

/**
 * Protobuf enum {@code cc.elrolio.damascus.api.event.EventType}
 */
public enum EventType
        implements ProtocolMessageEnum {
    /**
     * <code>KOTH = 0;</code>
     */
    KOTH(0),
    /**
     * <code>CITADEL = 1;</code>
     */
    CITADEL(1),
    /**
     * <code>CONQUEST = 2;</code>
     */
    CONQUEST(2),
    /**
     * Has neither a valid number nor a descriptor; getNumber and getValueDescriptor throw for it.
     */
    UNRECOGNIZED(-1),
    ;

    static {
        // Runs once when the enum loads and throws if the protobuf runtime present does not accept
        // the version numbers given here.
        RuntimeVersion.validateProtobufGencodeVersion(
            RuntimeVersion.RuntimeDomain.PUBLIC,
            /* major= */ 4,
            /* minor= */ 28,
            /* patch= */ 2,
            /* suffix= */ "",
            EventType.class.getName());
    }
    /**
     * <code>KOTH = 0;</code>
     */
    public static final int KOTH_VALUE = 0;
    /**
     * <code>CITADEL = 1;</code>
     */
    public static final int CITADEL_VALUE = 1;
    /**
     * <code>CONQUEST = 2;</code>
     */
    public static final int CONQUEST_VALUE = 2;

    public final int getNumber() {
        // UNRECOGNIZED holds -1, which is not a real wire value, so it is refused rather than
        // returned.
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
    public static EventType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static EventType forNumber(int value) {
        switch (value) {
            case 0: return KOTH;
            case 1: return CITADEL;
            case 2: return CONQUEST;
            // An unknown number gives null, not UNRECOGNIZED; e.g. forNumber(7) returns null.
            default: return null;
        }
    }

    public static Internal.EnumLiteMap<EventType>
            internalGetValueMap() {
        return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            EventType> internalValueMap =
                new Internal.EnumLiteMap<EventType>() {
                    public EventType findValueByNumber(int number) {
                        return EventType.forNumber(number);
                    }
                };

    public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the ordinal as the index into the descriptor's values, e.g. CITADEL has ordinal 1
        // and gets the second value.
        return getDescriptor().getValues().get(ordinal());
    }
    public final Descriptors.EnumDescriptor
            getDescriptorForType() {
        return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
            getDescriptor() {
        // The first enum type declared in the EventOuterClass file descriptor.
        return EventOuterClass.getDescriptor().getEnumTypes().get(0);
    }

    private static final EventType[] VALUES = values();

    public static EventType valueOf(
            Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
            throw new java.lang.IllegalArgumentException(
                "EnumValueDescriptor is not for this type.");
        }
        // An index of -1 marks a value the descriptor does not know, and maps to UNRECOGNIZED.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Index and ordinal line up, so VALUES, filled once from values(), returns the matching
        // constant.
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private EventType(int value) {
        this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:cc.elrolio.damascus.api.event.EventType)
}

