package cc.elrolio.prometheus.server.license.validate;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class License {
    private License() {
    }

    static final Descriptors.Descriptor internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 28, 2, "",
                License.class.getName());
        String[] descriptorData = {"\n\rlicense.proto\u0012/cc.insidious.prometheus.server.license.validate\"r\n\u0016ValidateLicenseRequest\u0012\u0013\n\u000blicense_key\u0018\u0001 \u0001(\t\u0012\u0011\n\tserver_ip\u0018\u0002 \u0001(\t\u0012\u0019\n\u0011target_product_id\u0018\u0003 \u0001(\t\u0012\u0015\n\rrequest_nonce\u0018\u0004 \u0001(\f\"\u00f7\u0001\n\u0017ValidateLicenseResponse\u0012`\n\u000fresponse_status\u0018\u0001 \u0001(\u000e2G.cc.insidious.prometheus.server.license.validate.ValidateResponseStatus\u0012\r\n\u0005valid\u0018\u0002 \u0001(\b\u0012\u0015\n\rrequest_nonce\u0018\u0003 \u0001(\f\u0012\u001f\n\u0017issued_at_epoch_seconds\u0018\u0004 \u0001(\u0003\u0012 \n\u0018expires_at_epoch_seconds\u0018\u0005 \u0001(\u0003\u0012\u0011\n\tsignature\u0018\u0006 \u0001(\t\"\u00ac\u0002\n\u001cSignedValidateLicensePayload\u0012\u0013\n\u000blicense_key\u0018\u0001 \u0001(\t\u0012\u0011\n\tserver_ip\u0018\u0002 \u0001(\t\u0012\u0019\n\u0011target_product_id\u0018\u0003 \u0001(\t\u0012\u0015\n\rrequest_nonce\u0018\u0004 \u0001(\f\u0012\u001f\n\u0017issued_at_epoch_seconds\u0018\u0005 \u0001(\u0003\u0012 \n\u0018expires_at_epoch_seconds\u0018\u0006 \u0001(\u0003\u0012`\n\u000fresponse_status\u0018\u0007 \u0001(\u000e2G.cc.insidious.prometheus.server.license.validate.ValidateResponseStatus\u0012\r\n\u0005valid\u0018\b \u0001(\b*2\n\u0016ValidateResponseStatus\u0012\u000b\n\u0007FAILURE\u0010\u0000\u0012\u000b\n\u0007SUCCESS\u0010\u0001B3\n/cc.insidious.prometheus.server.license.validateP\u0001b\u0006proto3"};
        descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[0]);
        internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(0);
        internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseRequest_descriptor, new String[]{"LicenseKey", "ServerIp", "TargetProductId", "RequestNonce"});
        internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(1);
        internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_cc_elrolio_prometheus_server_license_validate_ValidateLicenseResponse_descriptor, new String[]{"ResponseStatus", "Valid", "RequestNonce", "IssuedAtEpochSeconds", "ExpiresAtEpochSeconds", "Signature"});
        internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor = (Descriptors.Descriptor) getDescriptor()
                .getMessageTypes().get(2);
        internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_cc_elrolio_prometheus_server_license_validate_SignedValidateLicensePayload_descriptor, new String[]{"LicenseKey", "ServerIp", "TargetProductId", "RequestNonce", "IssuedAtEpochSeconds", "ExpiresAtEpochSeconds", "ResponseStatus", "Valid"});
        descriptor.resolveAllFeaturesImmutable();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
