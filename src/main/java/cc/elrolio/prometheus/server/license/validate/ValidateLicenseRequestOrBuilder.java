package cc.elrolio.prometheus.server.license.validate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

/**
 * This is the read view shared by the message and its builder. Code written against it accepts
 * either one.
 */
public interface ValidateLicenseRequestOrBuilder extends
               // @@protoc_insertion_point(interface_extends:cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest)
               MessageOrBuilder {

    /**
     * <code>string license_key = 1;</code>
     *
     * @return The licenseKey.
     */
    String getLicenseKey();

    /**
     * <code>string license_key = 1;</code>
     *
     * @return The bytes for licenseKey.
     */
    ByteString
    getLicenseKeyBytes();

    /**
     * <code>string server_ip = 2;</code>
     *
     * @return The serverIp.
     */
    String getServerIp();

    /**
     * <code>string server_ip = 2;</code>
     *
     * @return The bytes for serverIp.
     */
    ByteString
    getServerIpBytes();

    /**
     * <code>string target_product_id = 3;</code>
     *
     * @return The targetProductId.
     */
    String getTargetProductId();

    /**
     * <code>string target_product_id = 3;</code>
     *
     * @return The bytes for targetProductId.
     */
    ByteString
    getTargetProductIdBytes();

    /**
     * <code>bytes request_nonce = 4;</code>
     *
     * @return The requestNonce.
     */
    ByteString getRequestNonce();
}
