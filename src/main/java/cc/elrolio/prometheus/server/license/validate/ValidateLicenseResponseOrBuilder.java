package cc.elrolio.prometheus.server.license.validate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by the message and its Builder, so code that only reads fields can accept
 * either one. Getters return zero values (0, false, empty) for fields never set.
 */
public interface ValidateLicenseResponseOrBuilder extends
        // @@protoc_insertion_point(interface_extends:cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse)
        MessageOrBuilder {

    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
     *
     * @return The enum numeric value on the wire for responseStatus.
     */
    int getResponseStatusValue();

    /**
     * <code>.cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus response_status = 1;</code>
     *
     * @return The responseStatus.
     */
    ValidateResponseStatus getResponseStatus();

    /**
     * <code>bool valid = 2;</code>
     *
     * @return The valid.
     */
    boolean getValid();

    /**
     * <code>bytes request_nonce = 3;</code>
     *
     * @return The requestNonce.
     */
    ByteString getRequestNonce();

    /**
     * <code>int64 issued_at_epoch_seconds = 4;</code>
     *
     * @return The issuedAtEpochSeconds.
     */
    long getIssuedAtEpochSeconds();

    /**
     * <code>int64 expires_at_epoch_seconds = 5;</code>
     *
     * @return The expiresAtEpochSeconds.
     */
    long getExpiresAtEpochSeconds();

    /**
     * <code>string signature = 6;</code>
     *
     * @return The signature.
     */
    String getSignature();

    /**
     * <code>string signature = 6;</code>
     *
     * @return The bytes for signature.
     */
    ByteString getSignatureBytes();
}
