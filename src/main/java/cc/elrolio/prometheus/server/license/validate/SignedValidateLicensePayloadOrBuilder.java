/*
 * Read-only view of a signed license-validation payload, shared by the protobuf message and its
 * builder; each string field is also readable as its raw UTF-8 bytes.
 */
package cc.elrolio.prometheus.server.license.validate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

public interface SignedValidateLicensePayloadOrBuilder extends MessageOrBuilder {
    String getLicenseKey();

    ByteString getLicenseKeyBytes();

    String getServerIp();

    ByteString getServerIpBytes();

    String getTargetProductId();

    ByteString getTargetProductIdBytes();

    ByteString getRequestNonce();

    long getIssuedAtEpochSeconds();

    long getExpiresAtEpochSeconds();

    /**
     * Raw enum number, still readable when it matches no ValidateResponseStatus constant.
     */
    int getResponseStatusValue();

    ValidateResponseStatus getResponseStatus();

    boolean getValid();
}
