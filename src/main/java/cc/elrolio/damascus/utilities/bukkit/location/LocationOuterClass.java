/*
 * Holds a location as a read-only protobuf message of world name, x, y, z, yaw and pitch, together
 * with a Builder, a shared parser and the descriptor the message is checked against. Values are
 * set on a Builder, whose bitField0_ records which fields were assigned, and buildPartial copies
 * only those into a new Location. Parsing goes through PARSER, which fills a fresh Builder from
 * the wire tags and attaches whatever it had read to the exception when the input is bad. Writing
 * skips every field at its default, so an all-default Location encodes to nothing but its unknown
 * fields. Loading the class first checks the protobuf runtime, then builds the file descriptor and
 * the field accessor table that reflective access uses.
 */
package cc.elrolio.damascus.utilities.bukkit.location;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Internal;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The private constructor keeps this holder from being created. Its static members carry the
 * descriptor for the Location message.
 */
public final class LocationOuterClass {
  private LocationOuterClass() {}
  static {
    // Runs when the class loads and fails right there if the protobuf runtime on the class path
    // cannot serve code made for the numbers given.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      LocationOuterClass.class.getName());
  }
  /**
   * Location declares no extensions, so registering adds nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Delegates to the lite overload, which does nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-side view shared by Location and its Builder, so a built message and a builder in
   * progress can be read the same way.
   */
  public interface LocationOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>string world = 1;</code>
     * @return The world.
     */
    String getWorld();
    /**
     * <code>string world = 1;</code>
     * @return The bytes for world.
     */
    ByteString
        getWorldBytes();

    /**
     * <code>double x = 2;</code>
     * @return The x.
     */
    double getX();

    /**
     * <code>double y = 3;</code>
     * @return The y.
     */
    double getY();

    /**
     * <code>double z = 4;</code>
     * @return The z.
     */
    double getZ();

    /**
     * <code>float yaw = 5;</code>
     * @return The yaw.
     */
    float getYaw();

    /**
     * <code>float pitch = 6;</code>
     * @return The pitch.
     */
    float getPitch();
  }
  /**
   * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.location.Location}
   */
  public static final class Location extends
      GeneratedMessage implements
      LocationOrBuilder {
  private static final long serialVersionUID = 0L;
    static {
      // The same runtime check as the outer class, run when Location itself is initialised.
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 28,
        /* patch= */ 2,
        /* suffix= */ "",
        Location.class.getName());
    }
    // Use Location.newBuilder() to construct.
    private Location(GeneratedMessage.Builder<?> builder) {
      // The builder's values are copied in afterwards by buildPartial0, and only for the fields it
      // marked as set.
      super(builder);
    }
    /**
     * Used once, for DEFAULT_INSTANCE. Every number keeps its zero initialiser and world is empty.
     */
    private Location() {
      world_ = "";
    }

    /**
     * Assigned in the outer class's static block, so it is ready before any message is used.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor;
    }

    /**
     * On first use, pairs the descriptor's fields with this class's getters and the Builder's
     * setters, for reflective access such as getField.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Location.class, Location.Builder.class);
    }

    public static final int WORLD_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the UTF-8 ByteString read off the wire. It is volatile, so a
     * conversion one thread caches is seen by other threads as a complete reference.
     */
    @SuppressWarnings("serial")
    private volatile Object world_ = "";
    /**
     * <code>string world = 1;</code>
     * @return The world.
     */
    @Override
    public String getWorld() {
      // Decodes a ByteString once and caches the String, so later calls return it directly.
      Object ref = world_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        world_ = s;
        return s;
      }
    }
    /**
     * <code>string world = 1;</code>
     * @return The bytes for world.
     */
    @Override
    public ByteString
        getWorldBytes() {
      // Works the other way: encodes the String once and keeps the bytes, so later calls skip the
      // encoding.
      Object ref = world_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        world_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int X_FIELD_NUMBER = 2;
    private double x_ = 0D;
    /**
     * <code>double x = 2;</code>
     * @return The x.
     */
    @Override
    public double getX() {
      return x_;
    }

    public static final int Y_FIELD_NUMBER = 3;
    private double y_ = 0D;
    /**
     * <code>double y = 3;</code>
     * @return The y.
     */
    @Override
    public double getY() {
      return y_;
    }

    public static final int Z_FIELD_NUMBER = 4;
    private double z_ = 0D;
    /**
     * <code>double z = 4;</code>
     * @return The z.
     */
    @Override
    public double getZ() {
      return z_;
    }

    public static final int YAW_FIELD_NUMBER = 5;
    private float yaw_ = 0F;
    /**
     * <code>float yaw = 5;</code>
     * @return The yaw.
     */
    @Override
    public float getYaw() {
      return yaw_;
    }

    public static final int PITCH_FIELD_NUMBER = 6;
    private float pitch_ = 0F;
    /**
     * <code>float pitch = 6;</code>
     * @return The pitch.
     */
    @Override
    public float getPitch() {
      return pitch_;
    }

    /**
     * -1 means not yet asked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Location has no required fields, so the first call stores true and every call returns
      // true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // A field at its default is not written. That covers an empty world and any number whose
      // bits are all zero.
      if (!GeneratedMessage.isStringEmpty(world_)) {
        GeneratedMessage.writeString(output, 1, world_);
      }
      // Raw bits decide, not ==. -0.0 has its sign bit set, so it is written and survives a round
      // trip, while 0.0 is left out.
      if (java.lang.Double.doubleToRawLongBits(x_) != 0) {
        output.writeDouble(2, x_);
      }
      if (java.lang.Double.doubleToRawLongBits(y_) != 0) {
        output.writeDouble(3, y_);
      }
      if (java.lang.Double.doubleToRawLongBits(z_) != 0) {
        output.writeDouble(4, z_);
      }
      if (java.lang.Float.floatToRawIntBits(yaw_) != 0) {
        output.writeFloat(5, yaw_);
      }
      if (java.lang.Float.floatToRawIntBits(pitch_) != 0) {
        output.writeFloat(6, pitch_);
      }
      // Fields the parser did not recognise are written back, so they are not lost when the
      // message is saved again.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 marks a size not yet computed. A built message does not change, so the first result is
      // kept for every later call.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Uses the same default-skipping rules as writeTo, so the size matches the bytes written.
      // For example, with only x = 1.5 set the size is 1 tag byte plus 8 value bytes, which is 9.
      if (!GeneratedMessage.isStringEmpty(world_)) {
        size += GeneratedMessage.computeStringSize(1, world_);
      }
      if (java.lang.Double.doubleToRawLongBits(x_) != 0) {
        size += CodedOutputStream
          .computeDoubleSize(2, x_);
      }
      if (java.lang.Double.doubleToRawLongBits(y_) != 0) {
        size += CodedOutputStream
          .computeDoubleSize(3, y_);
      }
      if (java.lang.Double.doubleToRawLongBits(z_) != 0) {
        size += CodedOutputStream
          .computeDoubleSize(4, z_);
      }
      if (java.lang.Float.floatToRawIntBits(yaw_) != 0) {
        size += CodedOutputStream
          .computeFloatSize(5, yaw_);
      }
      if (java.lang.Float.floatToRawIntBits(pitch_) != 0) {
        size += CodedOutputStream
          .computeFloatSize(6, pitch_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Anything that is not a Location falls to the superclass equals.
      if (!(obj instanceof Location)) {
        return super.equals(obj);
      }
      Location other = (Location) obj;

      if (!getWorld()
          .equals(other.getWorld())) return false;
      // doubleToLongBits makes NaN equal NaN and keeps 0.0 apart from -0.0, unlike ==.
      if (java.lang.Double.doubleToLongBits(getX())
          != java.lang.Double.doubleToLongBits(
              other.getX())) return false;
      if (java.lang.Double.doubleToLongBits(getY())
          != java.lang.Double.doubleToLongBits(
              other.getY())) return false;
      if (java.lang.Double.doubleToLongBits(getZ())
          != java.lang.Double.doubleToLongBits(
              other.getZ())) return false;
      if (java.lang.Float.floatToIntBits(getYaw())
          != java.lang.Float.floatToIntBits(
              other.getYaw())) return false;
      if (java.lang.Float.floatToIntBits(getPitch())
          != java.lang.Float.floatToIntBits(
              other.getPitch())) return false;
      // Two messages with the same fields but different unknown fields are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed. A hash that really is 0 is therefore recomputed on each call,
      // with the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Mixes in the descriptor, then each field number with its value, using the same bit
      // conversions as equals, so messages that are equal give equal hashes.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + WORLD_FIELD_NUMBER;
      hash = (53 * hash) + getWorld().hashCode();
      hash = (37 * hash) + X_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          java.lang.Double.doubleToLongBits(getX()));
      hash = (37 * hash) + Y_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          java.lang.Double.doubleToLongBits(getY()));
      hash = (37 * hash) + Z_FIELD_NUMBER;
      hash = (53 * hash) + Internal.hashLong(
          java.lang.Double.doubleToLongBits(getZ()));
      hash = (37 * hash) + YAW_FIELD_NUMBER;
      hash = (53 * hash) + java.lang.Float.floatToIntBits(
          getYaw());
      hash = (37 * hash) + PITCH_FIELD_NUMBER;
      hash = (53 * hash) + java.lang.Float.floatToIntBits(
          getPitch());
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each overload hands its source to PARSER. Byte sources report bad data as
     * InvalidProtocolBufferException.
     */
    public static Location parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Location parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Location parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Location parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Location parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Location parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads go through parseWithIOException, so failures of the stream itself surface
     * as IOException.
     */
    public static Location parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Location parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static Location parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static Location parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static Location parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input);
    }
    public static Location parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessage
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder gives a fresh, empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * The new Builder holds only the prototype's non-default fields.
     */
    public static Builder newBuilder(Location prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance needs no merge, because every one of its fields would be skipped
      // anyway.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Builds a Builder tied to a parent builder, used when a Location is edited inside an
     * enclosing message's builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.location.Location}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        LocationOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Location.class, Location.Builder.class);
      }

      // Construct using Location.newBuilder()
      private Builder() {

      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);

      }
      /**
       * Resets every field to its default and clears all set bits, so a buildPartial afterwards
       * copies nothing.
       */
      @Override
      public Builder clear() {
        super.clear();
        bitField0_ = 0;
        world_ = "";
        x_ = 0D;
        y_ = 0D;
        z_ = 0D;
        yaw_ = 0F;
        pitch_ = 0F;
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor;
      }

      @Override
      public Location getDefaultInstanceForType() {
        return Location.getDefaultInstance();
      }

      /**
       * isInitialized is always true, so this never throws and gives the same result as
       * buildPartial.
       */
      @Override
      public Location build() {
        Location result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Location buildPartial() {
        Location result = new Location(this);
        // With no bits set nothing is copied, and the new message keeps its defaults.
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      private void buildPartial0(Location result) {
        int from_bitField0_ = bitField0_;
        // Each masked bit guards one field. A field that is not marked keeps the message's
        // default.
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.world_ = world_;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.x_ = x_;
        }
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.y_ = y_;
        }
        if (((from_bitField0_ & 0x00000008) != 0)) {
          result.z_ = z_;
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.yaw_ = yaw_;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.pitch_ = pitch_;
        }
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A Location takes the typed path below, and any other Message goes to the superclass
        // merge.
        if (other instanceof Location) {
          return mergeFrom((Location)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Location other) {
        // Merging the default instance changes nothing and skips onChanged.
        if (other == Location.getDefaultInstance()) return this;
        // Only non-default values overwrite: merging a Location with x = 0 into a builder holding
        // x = 5 leaves 5. -0.0 also counts as 0 here, because -0.0 != 0D is false, so it is not
        // merged even though writeTo would keep it.
        if (!other.getWorld().isEmpty()) {
          // Takes the raw reference, String or ByteString, without converting it.
          world_ = other.world_;
          bitField0_ |= 0x00000001;
          onChanged();
        }
        if (other.getX() != 0D) {
          setX(other.getX());
        }
        if (other.getY() != 0D) {
          setY(other.getY());
        }
        if (other.getZ() != 0D) {
          setZ(other.getZ());
        }
        if (other.getYaw() != 0F) {
          setYaw(other.getYaw());
        }
        if (other.getPitch() != 0F) {
          setPitch(other.getPitch());
        }
        // Unknown fields are merged in as well, after the known ones.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // The registry is required even though Location has no extensions.
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // Each tag is the field number × 8 plus the wire type. 10 is world (1 × 8 + 2,
            // length-delimited), 17 is x (2 × 8 + 1, 64-bit), and 45 is yaw (5 × 8 + 5, 32-bit).
            int tag = input.readTag();
            switch (tag) {
              // readTag returns 0 at the end of input, which ends the loop.
              case 0:
                done = true;
                break;
              case 10: {
                // Bytes that are not valid UTF-8 are rejected with InvalidProtocolBufferException.
                world_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 17: {
                // If the same field appears again, the later value overwrites the earlier one, so
                // the last value read wins.
                x_ = input.readDouble();
                bitField0_ |= 0x00000002;
                break;
              } // case 17
              case 25: {
                y_ = input.readDouble();
                bitField0_ |= 0x00000004;
                break;
              } // case 25
              case 33: {
                z_ = input.readDouble();
                bitField0_ |= 0x00000008;
                break;
              } // case 33
              case 45: {
                yaw_ = input.readFloat();
                bitField0_ |= 0x00000010;
                break;
              } // case 45
              case 53: {
                pitch_ = input.readFloat();
                bitField0_ |= 0x00000020;
                break;
              } // case 53
              // Any other tag is kept among the unknown fields, including a known field number
              // sent with another wire type, such as 16 for x.
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the protobuf exception wraps an IOException, that cause is thrown instead.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, so fields read before the error stay marked as changed.
          onChanged();
        } // finally
        return this;
      }
      /**
       * One bit per field, recording what was set since creation or the last clear: 0x01 world,
       * 0x02 x, 0x04 y, 0x08 z, 0x10 yaw, 0x20 pitch.
       */
      private int bitField0_;

      /**
       * Like the message's world_, holds a String or a ByteString and converts between them
       * lazily.
       */
      private Object world_ = "";
      /**
       * <code>string world = 1;</code>
       * @return The world.
       */
      public String getWorld() {
        Object ref = world_;
        if (!(ref instanceof String)) {
          ByteString bs =
              (ByteString) ref;
          String s = bs.toStringUtf8();
          world_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>string world = 1;</code>
       * @return The bytes for world.
       */
      public ByteString
          getWorldBytes() {
        Object ref = world_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          world_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>string world = 1;</code>
       * @param value The world to set.
       * @return This builder for chaining.
       */
      public Builder setWorld(
          String value) {
        // Null is refused. clearWorld is the way back to the default.
        if (value == null) { throw new NullPointerException(); }
        world_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }
      /**
       * <code>string world = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWorld() {
        // Restores the default instance's world and unmarks the field.
        world_ = getDefaultInstance().getWorld();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      /**
       * <code>string world = 1;</code>
       * @param value The bytes for world to set.
       * @return This builder for chaining.
       */
      public Builder setWorldBytes(
          ByteString value) {
        if (value == null) { throw new NullPointerException(); }
        // Bytes that are not valid UTF-8 are rejected before they are stored.
        checkByteStringIsUtf8(value);
        world_ = value;
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      private double x_ ;
      /**
       * <code>double x = 2;</code>
       * @return The x.
       */
      @Override
      public double getX() {
        return x_;
      }
      /**
       * <code>double x = 2;</code>
       * @param value The x to set.
       * @return This builder for chaining.
       */
      public Builder setX(double value) {

        // Setting 0 still marks the field, yet writeTo leaves a zero out, so the result encodes as
        // if x had never been set.
        x_ = value;
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }
      /**
       * <code>double x = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearX() {
        // Unmarks x and restores 0. The same pattern holds for the other number fields.
        bitField0_ = (bitField0_ & ~0x00000002);
        x_ = 0D;
        onChanged();
        return this;
      }

      private double y_ ;
      /**
       * <code>double y = 3;</code>
       * @return The y.
       */
      @Override
      public double getY() {
        return y_;
      }
      /**
       * <code>double y = 3;</code>
       * @param value The y to set.
       * @return This builder for chaining.
       */
      public Builder setY(double value) {

        y_ = value;
        bitField0_ |= 0x00000004;
        onChanged();
        return this;
      }
      /**
       * <code>double y = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearY() {
        bitField0_ = (bitField0_ & ~0x00000004);
        y_ = 0D;
        onChanged();
        return this;
      }

      private double z_ ;
      /**
       * <code>double z = 4;</code>
       * @return The z.
       */
      @Override
      public double getZ() {
        return z_;
      }
      /**
       * <code>double z = 4;</code>
       * @param value The z to set.
       * @return This builder for chaining.
       */
      public Builder setZ(double value) {

        z_ = value;
        bitField0_ |= 0x00000008;
        onChanged();
        return this;
      }
      /**
       * <code>double z = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearZ() {
        bitField0_ = (bitField0_ & ~0x00000008);
        z_ = 0D;
        onChanged();
        return this;
      }

      private float yaw_ ;
      /**
       * <code>float yaw = 5;</code>
       * @return The yaw.
       */
      @Override
      public float getYaw() {
        return yaw_;
      }
      /**
       * <code>float yaw = 5;</code>
       * @param value The yaw to set.
       * @return This builder for chaining.
       */
      public Builder setYaw(float value) {

        yaw_ = value;
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>float yaw = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearYaw() {
        bitField0_ = (bitField0_ & ~0x00000010);
        yaw_ = 0F;
        onChanged();
        return this;
      }

      private float pitch_ ;
      /**
       * <code>float pitch = 6;</code>
       * @return The pitch.
       */
      @Override
      public float getPitch() {
        return pitch_;
      }
      /**
       * <code>float pitch = 6;</code>
       * @param value The pitch to set.
       * @return This builder for chaining.
       */
      public Builder setPitch(float value) {

        pitch_ = value;
        bitField0_ |= 0x00000020;
        onChanged();
        return this;
      }
      /**
       * <code>float pitch = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearPitch() {
        bitField0_ = (bitField0_ & ~0x00000020);
        pitch_ = 0F;
        onChanged();
        return this;
      }

    }

    /**
     * A shared, all-default Location, returned by getDefaultInstance and used as the starting
     * point of newBuilder.
     */
    private static final Location DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new Location();
    }

    public static Location getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder. Every failure is rethrown as
     * InvalidProtocolBufferException, carrying what had been read so far as the unfinished
     * message.
     */
    private static final Parser<Location>
        PARSER = new AbstractParser<Location>() {
      @Override
      public Location parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          // An UninitializedMessageException is converted to the same exception type.
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          // Other I/O errors are wrapped, so callers see a single exception type.
          throw new InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        // buildPartial is enough here, since no field is required.
        return builder.buildPartial();
      }
    };

    public static Parser<Location> parser() {
      return PARSER;
    }

    @Override
    public Parser<Location> getParserForType() {
      return PARSER;
    }

    @Override
    public Location getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Both are assigned once in the static block below. The message's getDescriptor and its accessor
   * table read them.
   */
  private static final Descriptors.Descriptor
    internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor;
  private static final 
    GeneratedMessage.FieldAccessorTable
      internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only in the static block below.
   */
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // The proto package keeps its original cc.insidious name: the files that import
    // location.proto (cuboid, team, crate, waypoint) refer to the Location message by that name.
    String[] descriptorData = {
      "\n\016location.proto\022/cc.insidious.damascus." +
      "utilities.bukkit.location\"V\n\010Location\022\r\n" +
      "\005world\030\001 \001(\t\022\t\n\001x\030\002 \001(\001\022\t\n\001y\030\003 \001(\001\022\t\n\001z\030" +
      "\004 \001(\001\022\013\n\003yaw\030\005 \001(\002\022\r\n\005pitch\030\006 \001(\002b\006proto" +
      "3"
    };
    // Builds the file descriptor from the serialized schema above. The empty array means the
    // schema imports no other files.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        });
    // Index 0 is correct because Location is the only message type in this file.
    internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case property names. Each one is matched with get, set and similar accessors on
    // Location and its Builder.
    internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_cc_elrolio_damascus_utilities_bukkit_location_Location_descriptor,
        new String[] { "World", "X", "Y", "Z", "Yaw", "Pitch", });
    // Resolves the feature settings for every element of the file and fixes them, once all the
    // descriptors above are in place.
    descriptor.resolveAllFeaturesImmutable();
  }

}
