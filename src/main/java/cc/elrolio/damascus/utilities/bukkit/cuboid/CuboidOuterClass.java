/*
 * Defines an immutable message that holds two optional Location values, firstLocation as field 1
 * and secondLocation as field 2, together with its Builder, its parser and its descriptor setup.
 * Callers either create a Cuboid through newBuilder(), set or merge locations on the Builder and
 * call build(), or decode bytes through the parseFrom family. Every parseFrom overload goes
 * through PARSER, which fills a Builder through Builder.mergeFrom(CodedInputStream, ...). Both the
 * message and the Builder track whether each location is present with one bit of bitField0_: 0x1
 * for the first location and 0x2 for the second. writeTo, getSerializedSize, equals and hashCode
 * consider a location only when its bit is set. The static block at the end of the outer class
 * builds the file descriptor and the field accessor table that getDescriptor and reflective access
 * rely on.
 */
package cc.elrolio.damascus.utilities.bukkit.cuboid;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.AbstractParser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedInputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.CodedOutputStream;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.InvalidProtocolBufferException;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Message;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Parser;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.SingleFieldBuilder;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.UninitializedMessageException;
import cc.elrolio.damascus.utilities.bukkit.location.LocationOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CuboidOuterClass {
  static {
    // Runs when the class loads and stops class loading if the protobuf runtime bundled under the
    // internal package does not accept the version declared here; Cuboid repeats the same check
    // for itself.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 28,
      /* patch= */ 2,
      /* suffix= */ "",
      CuboidOuterClass.class.getName());
  }

  /**
   * Holds only static members, so no instance is ever created.
   */
  private CuboidOuterClass() {
  }

  /**
   * Nothing is added to the registry, so this overload does nothing.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    // The widening cast selects the Lite overload; without it this call would resolve to this same
    // method and recurse without end.
    registerAllExtensions(
      (ExtensionRegistryLite) registry
    );
  }

  /**
   * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.cuboid.Cuboid}
   */
  public static final class Cuboid extends GeneratedMessage implements CuboidOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
      RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 28,
        /* patch= */ 2,
        /* suffix= */ "",
        Cuboid.class.getName());
    }

    // Use Cuboid.newBuilder() to construct.
    private Cuboid(GeneratedMessage.Builder<?> builder) {
      // The base class takes the builder's unknown fields here; the location values and presence
      // bits are filled in afterwards by Builder.buildPartial0.
      super(builder);
    }

    /**
     * Used only to create DEFAULT_INSTANCE, which leaves both locations null and bitField0_ at 0.
     */
    private Cuboid() {
    }

    public static final Descriptors.Descriptor getDescriptor() {
      // Reads a static field of the outer class, so the first call here triggers the outer static
      // block that builds the descriptor.
      return CuboidOuterClass.internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table binds its reflective accessors to the Cuboid and Builder classes
      // lazily, on first use.
      return CuboidOuterClass.internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          Cuboid.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 means firstLocation is set and 0x2 means secondLocation is set. Only
     * Builder.buildPartial0 assigns them.
     */
    private int bitField0_;
    public static final int FIRSTLOCATION_FIELD_NUMBER = 1;
    /**
     * Stays null unless it is copied in from a builder, and the getters replace null with the
     * default Location.
     */
    private LocationOuterClass.Location firstLocation_;

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     *
     * @return Whether the firstLocation field is set.
     */
    @Override
    public boolean hasFirstLocation() {
      // Presence comes from the bit, not from a null check, so a location that was set to the
      // default Location still reports true here.
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     *
     * @return The firstLocation.
     */
    @Override
    public LocationOuterClass.Location getFirstLocation() {
      // Never returns null. An unset field yields the shared default Location, so only
      // hasFirstLocation can tell an unset field from an empty one.
      return firstLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
        : firstLocation_;
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     */
    @Override
    public LocationOuterClass.LocationOrBuilder getFirstLocationOrBuilder() {
      return firstLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
        : firstLocation_;
    }

    public static final int SECONDLOCATION_FIELD_NUMBER = 2;
    private LocationOuterClass.Location secondLocation_;

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     *
     * @return Whether the secondLocation field is set.
     */
    @Override
    public boolean hasSecondLocation() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     *
     * @return The secondLocation.
     */
    @Override
    public LocationOuterClass.Location getSecondLocation() {
      return secondLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
        : secondLocation_;
    }

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     */
    @Override
    public LocationOuterClass.LocationOrBuilder getSecondLocationOrBuilder() {
      return secondLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
        : secondLocation_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // Neither location is checked for required content, and 1 is the only value ever stored, so
      // every call returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException {
      // Fields are written in field-number order and only when their bit is set. Each Location is
      // written length-delimited under its field number, for example key 10 for field 1.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeMessage(1, getFirstLocation());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getSecondLocation());
      }
      // Unknown fields kept from parsing are written after the known ones, so a parse-and-write
      // round trip keeps data this class does not recognise.
      getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // The value -1 means the size is not yet computed. The message is immutable, so a cached
      // size stays valid.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        // computeMessageSize counts the key, the length prefix and the nested Location's bytes.
        size += CodedOutputStream.computeMessageSize(1, getFirstLocation());
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += CodedOutputStream.computeMessageSize(2, getSecondLocation());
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
      if (!(obj instanceof Cuboid)) {
        // For objects that are not a Cuboid, the comparison falls back to the base class's
        // generic, descriptor-driven equality.
        return super.equals(obj);
      }
      Cuboid other = (Cuboid) obj;

      // Presence is compared before values, so a Location set to the default is not equal to an
      // unset one, even though both getters return the same instance.
      if (hasFirstLocation() != other.hasFirstLocation()) {
        return false;
      }
      if (hasFirstLocation()) {
        if (!getFirstLocation()
          .equals(other.getFirstLocation())) {
          return false;
        }
      }
      if (hasSecondLocation() != other.hasSecondLocation()) {
        return false;
      }
      if (hasSecondLocation()) {
        if (!getSecondLocation()
          .equals(other.getSecondLocation())) {
          return false;
        }
      }
      // Unknown fields take part in equality, so two cuboids with equal locations but different
      // unknown data are not equal.
      if (!getUnknownFields().equals(other.getUnknownFields())) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // 0 marks the hash as not yet computed. A hash that actually comes out as 0 is recomputed on
      // every call, which is still correct, only slower.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Example with only firstLocation set, descriptor hash d, location hash h and unknown-field
      // hash u: ((53 * (37 * (19 * 41 + d) + 1) + h) * 29) + u, computed in wrapping int
      // arithmetic.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasFirstLocation()) {
        hash = (37 * hash) + FIRSTLOCATION_FIELD_NUMBER;
        hash = (53 * hash) + getFirstLocation().hashCode();
      }
      if (hasSecondLocation()) {
        hash = (37 * hash) + SECONDLOCATION_FIELD_NUMBER;
        hash = (53 * hash) + getSecondLocation().hashCode();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static Cuboid parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
      // The in-memory overloads report malformed input as InvalidProtocolBufferException. The
      // stream overloads below go through parseWithIOException, which rethrows underlying I/O
      // errors as plain IOException.
      return PARSER.parseFrom(data);
    }

    public static Cuboid parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cuboid parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Cuboid parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cuboid parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Cuboid parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Cuboid parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessage
        .parseWithIOException(PARSER, input);
    }

    public static Cuboid parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Cuboid parseDelimitedFrom(InputStream input)
      throws IOException {
      // Delimited parsing first reads a varint length and then reads exactly that many bytes, so
      // several cuboids can follow each other on one stream.
      return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static Cuboid parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Cuboid parseFrom(
      CodedInputStream input)
      throws IOException {
      return GeneratedMessage
        .parseWithIOException(PARSER, input);
    }

    public static Cuboid parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      // toBuilder on DEFAULT_INSTANCE returns an empty Builder without merging anything.
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Cuboid prototype) {
      // Only the fields present in prototype are copied into the new Builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
      // The default instance holds nothing to copy, so the identity check skips the merge.
      return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
      // A Builder made with a parent reports its changes to that parent, which lets a Cuboid being
      // edited inside an enclosing builder mark that builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Protobuf type {@code cc.elrolio.damascus.utilities.bukkit.cuboid.Cuboid}
     */
    public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      CuboidOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return CuboidOuterClass.internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return CuboidOuterClass.internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
            Cuboid.class, Builder.class);
      }

      // Construct using Cuboid.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
        AbstractMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
        // When the runtime flag alwaysUseFieldBuilders is on, both nested field builders are
        // created at once, so the values live only in the SingleFieldBuilders and never in the
        // plain fields.
        if (Cuboid.alwaysUseFieldBuilders) {
          getFirstLocationFieldBuilder();
          getSecondLocationFieldBuilder();
        }
      }

      @Override
      public Builder clear() {
        // super.clear() resets the unknown fields. Then the bits and both storage forms of each
        // location are reset. dispose detaches a nested builder that was handed out, so later
        // edits to it no longer reach this Builder.
        super.clear();
        bitField0_ = 0;
        firstLocation_ = null;
        if (firstLocationBuilder_ != null) {
          firstLocationBuilder_.dispose();
          firstLocationBuilder_ = null;
        }
        secondLocation_ = null;
        if (secondLocationBuilder_ != null) {
          secondLocationBuilder_.dispose();
          secondLocationBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return CuboidOuterClass.internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor;
      }

      @Override
      public Cuboid getDefaultInstanceForType() {
        return Cuboid.getDefaultInstance();
      }

      @Override
      public Cuboid build() {
        Cuboid result = buildPartial();
        // Cuboid.isInitialized always returns true, so this check never throws for this message.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public Cuboid buildPartial() {
        // When no bit is set, buildPartial0 is skipped and the result has both locations null,
        // which reads the same as the default instance.
        Cuboid result = new Cuboid(this);
        if (bitField0_ != 0) {
          buildPartial0(result);
        }
        onBuilt();
        return result;
      }

      private void buildPartial0(Cuboid result) {
        // Each location whose bit is set is copied from its field builder if one exists, otherwise
        // from the plain field. Example: with bitField0_ at 0x3, both locations are copied and the
        // result receives bits 0x3.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          result.firstLocation_ = firstLocationBuilder_ == null
            ? firstLocation_
            : firstLocationBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000002) != 0)) {
          result.secondLocation_ = secondLocationBuilder_ == null
            ? secondLocation_
            : secondLocationBuilder_.build();
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @Override
      public Builder mergeFrom(Message other) {
        // A Cuboid goes to the typed merge below. Any other message goes through the generic,
        // descriptor-driven merge of the base class.
        if (other instanceof Cuboid) {
          return mergeFrom((Cuboid) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Cuboid other) {
        // An identity check suffices, because the default instance has no fields to merge.
        if (other == Cuboid.getDefaultInstance()) {
          return this;
        }
        // Only locations present in other are merged. Absent ones leave this Builder's values as
        // they are, and present ones are merged field by field rather than replaced when this side
        // already holds a non-default value.
        if (other.hasFirstLocation()) {
          mergeFirstLocation(other.getFirstLocation());
        }
        if (other.hasSecondLocation()) {
          mergeSecondLocation(other.getSecondLocation());
        }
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
        // The registry is passed down to every nested readMessage call, so a null registry is
        // rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of input. A tag is the field number shifted left by 3,
            // ORed with the wire type: 10 = (1 << 3) | 2 and 18 = (2 << 3) | 2, both
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // The data is read into the nested builder, so if field 1 occurs again in the
                // input, the later occurrence merges into the earlier value instead of replacing
                // it.
                input.readMessage(
                  getFirstLocationFieldBuilder().getBuilder(),
                  extensionRegistry);
                bitField0_ |= 0x00000001;
                break;
              } // case 10
              case 18: {
                input.readMessage(
                  getSecondLocationFieldBuilder().getBuilder(),
                  extensionRegistry);
                bitField0_ |= 0x00000002;
                break;
              } // case 18
              default: {
                // Any field other than 1 or 2 is kept in the unknown-field set. A false return
                // means an end-group tag was read, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (InvalidProtocolBufferException e) {
          // If the protobuf exception wraps an underlying IOException, that IOException is thrown
          // instead.
          throw e.unwrapIOException();
        } finally {
          // Runs on failure too, so a parent is told about the fields that were already read
          // before the error.
          onChanged();
        } // finally
        return this;
      }

      /**
       * Uses the same bit layout as the message. A bit can be set while the value is still the
       * default, for example after getFirstLocationBuilder.
       */
      private int bitField0_;

      private LocationOuterClass.Location firstLocation_;
      /**
       * At most one of firstLocation_ and firstLocationBuilder_ holds the value. Once the field
       * builder exists, the plain field is null and every read goes through the field builder.
       */
      private SingleFieldBuilder<LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> firstLocationBuilder_;

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       *
       * @return Whether the firstLocation field is set.
       */
      public boolean hasFirstLocation() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       *
       * @return The firstLocation.
       */
      public LocationOuterClass.Location getFirstLocation() {
        // Reads from whichever storage form currently holds the value, and falls back to the
        // default Location when neither does.
        if (firstLocationBuilder_ == null) {
          return firstLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
            : firstLocation_;
        } else {
          return firstLocationBuilder_.getMessage();
        }
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public Builder setFirstLocation(LocationOuterClass.Location value) {
        // The null check covers only the plain-field path. Once a field builder exists, the value
        // goes to setMessage instead.
        if (firstLocationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          firstLocation_ = value;
        } else {
          firstLocationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public Builder setFirstLocation(
        LocationOuterClass.Location.Builder builderForValue) {
        if (firstLocationBuilder_ == null) {
          // build() takes a snapshot of the given builder, so later changes to builderForValue do
          // not affect this field.
          firstLocation_ = builderForValue.build();
        } else {
          firstLocationBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000001;
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public Builder mergeFirstLocation(LocationOuterClass.Location value) {
        // Merges field by field only when the location is already present with a non-default
        // value. If it is unset, or set to the default instance, value simply replaces it.
        if (firstLocationBuilder_ == null) {
          if (((bitField0_ & 0x00000001) != 0)
            && firstLocation_ != null
            && firstLocation_ != LocationOuterClass.Location.getDefaultInstance()) {
            // getFirstLocationBuilder creates the field builder, which moves firstLocation_ into
            // it and sets the plain field to null before the merge.
            getFirstLocationBuilder().mergeFrom(value);
          } else {
            firstLocation_ = value;
          }
        } else {
          firstLocationBuilder_.mergeFrom(value);
        }
        if (firstLocation_ != null) {
          bitField0_ |= 0x00000001;
          onChanged();
        }
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public Builder clearFirstLocation() {
        // Clears the bit and both storage forms, so hasFirstLocation returns false and
        // getFirstLocation returns the default Location.
        bitField0_ = (bitField0_ & ~0x00000001);
        firstLocation_ = null;
        if (firstLocationBuilder_ != null) {
          firstLocationBuilder_.dispose();
          firstLocationBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public LocationOuterClass.Location.Builder getFirstLocationBuilder() {
        // The field is marked present before the builder is returned, so obtaining the builder
        // alone makes hasFirstLocation true and causes the field to be serialised, even if it is
        // left empty.
        bitField0_ |= 0x00000001;
        onChanged();
        return getFirstLocationFieldBuilder().getBuilder();
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      public LocationOuterClass.LocationOrBuilder getFirstLocationOrBuilder() {
        if (firstLocationBuilder_ != null) {
          // Returns a live view from the field builder, so the returned object can reflect later
          // edits.
          return firstLocationBuilder_.getMessageOrBuilder();
        } else {
          return firstLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
            : firstLocation_;
        }
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
       */
      private SingleFieldBuilder<LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> getFirstLocationFieldBuilder() {
        if (firstLocationBuilder_ == null) {
          // The field builder is created lazily and seeded with the current value, or the default
          // Location when unset. It gets this Builder as the parent for change notices and
          // receives the current clean state.
          firstLocationBuilder_ = new SingleFieldBuilder<>(
            getFirstLocation(),
            getParentForChildren(),
            isClean());
          // Setting the plain field to null keeps the invariant that only the field builder holds
          // the value from now on.
          firstLocation_ = null;
        }
        return firstLocationBuilder_;
      }

      /**
       * Holds the second location the same way the first is held, using presence bit 0x2 and the
       * same rule that at most one storage form holds the value.
       */
      private LocationOuterClass.Location secondLocation_;
      private SingleFieldBuilder<LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> secondLocationBuilder_;

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       *
       * @return Whether the secondLocation field is set.
       */
      public boolean hasSecondLocation() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       *
       * @return The secondLocation.
       */
      public LocationOuterClass.Location getSecondLocation() {
        if (secondLocationBuilder_ == null) {
          return secondLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
            : secondLocation_;
        } else {
          return secondLocationBuilder_.getMessage();
        }
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public Builder setSecondLocation(LocationOuterClass.Location value) {
        if (secondLocationBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          secondLocation_ = value;
        } else {
          secondLocationBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public Builder setSecondLocation(
        LocationOuterClass.Location.Builder builderForValue) {
        if (secondLocationBuilder_ == null) {
          secondLocation_ = builderForValue.build();
        } else {
          secondLocationBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000002;
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public Builder mergeSecondLocation(LocationOuterClass.Location value) {
        if (secondLocationBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)
            && secondLocation_ != null
            && secondLocation_ != LocationOuterClass.Location.getDefaultInstance()) {
            // Same as the first location: an existing non-default value is converted to a nested
            // builder and merged, otherwise value replaces it.
            getSecondLocationBuilder().mergeFrom(value);
          } else {
            secondLocation_ = value;
          }
        } else {
          secondLocationBuilder_.mergeFrom(value);
        }
        if (secondLocation_ != null) {
          bitField0_ |= 0x00000002;
          onChanged();
        }
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public Builder clearSecondLocation() {
        bitField0_ = (bitField0_ & ~0x00000002);
        secondLocation_ = null;
        if (secondLocationBuilder_ != null) {
          secondLocationBuilder_.dispose();
          secondLocationBuilder_ = null;
        }
        onChanged();
        return this;
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public LocationOuterClass.Location.Builder getSecondLocationBuilder() {
        // As with the first location, obtaining this builder marks secondLocation present even if
        // nothing is changed.
        bitField0_ |= 0x00000002;
        onChanged();
        return getSecondLocationFieldBuilder().getBuilder();
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      public LocationOuterClass.LocationOrBuilder getSecondLocationOrBuilder() {
        if (secondLocationBuilder_ != null) {
          return secondLocationBuilder_.getMessageOrBuilder();
        } else {
          return secondLocation_ == null ? LocationOuterClass.Location.getDefaultInstance()
            : secondLocation_;
        }
      }

      /**
       * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
       */
      private SingleFieldBuilder<LocationOuterClass.Location, LocationOuterClass.Location.Builder, LocationOuterClass.LocationOrBuilder> getSecondLocationFieldBuilder() {
        if (secondLocationBuilder_ == null) {
          // Created lazily from the current second location; the plain field is set to null right
          // after, so only the field builder holds the value.
          secondLocationBuilder_ = new SingleFieldBuilder<>(
            getSecondLocation(),
            getParentForChildren(),
            isClean());
          secondLocation_ = null;
        }
        return secondLocationBuilder_;
      }
    }

    /**
     * The shared empty instance. mergeFrom(Cuboid) and toBuilder compare against it by identity.
     */
    private static final Cuboid DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new Cuboid();
    }

    public static Cuboid getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses without checking initialization. Each failure carries the partly built Cuboid through
     * setUnfinishedMessage. Protobuf errors are rethrown as they are, uninitialized-message errors
     * are converted, and other IOExceptions are wrapped.
     */
    private static final Parser<Cuboid> PARSER = new AbstractParser<Cuboid>() {
      @Override
      public Cuboid parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException()
            .setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
        }
        // The public parse methods of AbstractParser check initialization of this result
        // afterwards.
        return builder.buildPartial();
      }
    };

    /**
     * Returns the same instance that getParserForType returns.
     */
    public static Parser<Cuboid> parser() {
      return PARSER;
    }

    @Override
    public Parser<Cuboid> getParserForType() {
      return PARSER;
    }

    @Override
    public Cuboid getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * The read-only view that both Cuboid and its Builder implement, so code can read the locations
   * from either one without building first.
   */
  public interface CuboidOrBuilder extends
    MessageOrBuilder {

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     *
     * @return Whether the firstLocation field is set.
     */
    boolean hasFirstLocation();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     *
     * @return The firstLocation.
     */
    LocationOuterClass.Location getFirstLocation();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location firstLocation = 1;</code>
     */
    LocationOuterClass.LocationOrBuilder getFirstLocationOrBuilder();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     *
     * @return Whether the secondLocation field is set.
     */
    boolean hasSecondLocation();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     *
     * @return The secondLocation.
     */
    LocationOuterClass.Location getSecondLocation();

    /**
     * <code>.cc.elrolio.damascus.utilities.bukkit.location.Location secondLocation = 2;</code>
     */
    LocationOuterClass.LocationOrBuilder getSecondLocationOrBuilder();

  }

  /**
   * Returns the file descriptor assigned by the static block below. It is null if read before that
   * block has finished.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  private static final Descriptors.Descriptor internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor;
  private static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_fieldAccessorTable;
  /**
   * Not final, because it is assigned inside the static block rather than at its declaration.
   */
  private static Descriptors.FileDescriptor descriptor;

  static {
    // The serialised descriptor of this message's definition file, split into string pieces whose
    // escapes stand for raw bytes.
    String[] descriptorData = {
      "\n\014cuboid.proto\022-cc.insidious.damascus.uti"
        + "lities.bukkit.cuboid\032\016location.proto\"\255\001\n"
        + "\006Cuboid\022P\n\rfirstLocation\030\001 \001(\01329.cc.ins"
        + "idious.damascus.utilities.bukkit.locatio"
        + "n.Location\022Q\n\016secondLocation\030\002 \001(\01329.cc"
        + ".insidious.damascus.utilities.bukkit.loc"
        + "ation.Locationb\006proto3"
    };
    // Parses the descriptor data and links it against the Location file's descriptor, which must
    // be built first for the Location-typed fields to resolve.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(
        descriptorData,
        new Descriptors.FileDescriptor[]{
          LocationOuterClass.getDescriptor(),
        });
    // get(0) takes the first message type declared in the file, and this class binds that type to
    // Cuboid.
    internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor = getDescriptor().getMessageTypes().get(0);
    // FirstLocation and SecondLocation are the base names the accessor table uses to find the
    // hasX, getX and setX methods by reflection, so they must match the method names above.
    internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
      internal_static_cc_elrolio_damascus_utilities_bukkit_cuboid_Cuboid_descriptor,
      new String[]{"FirstLocation", "SecondLocation",});
    // Resolves the descriptor's feature settings once, so they are fixed from here on.
    descriptor.resolveAllFeaturesImmutable();
    // The return value is ignored. The call only makes sure LocationOuterClass has finished its
    // own static setup.
    LocationOuterClass.getDescriptor();
  }
}
