package cc.elrolio.damascus.api.economy;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.Descriptors;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistry;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ExtensionRegistryLite;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.GeneratedMessage;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.RuntimeVersion;

public final class EconomyOuterClass{
    private  EconomyOuterClass(){}

    public static void registerAllExtensions(final ExtensionRegistryLite registry){}

    public static void registerAllExtensions(final ExtensionRegistry registry){
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor;
    static final GeneratedMessage.FieldAccessorTable internal_static_cc_elrolio_damascus_api_economy_Economy_fieldAccessorTable;

    public static Descriptors.FileDescriptor getDescriptor(){
        return descriptor;
    }

    private static Descriptors.FileDescriptor descriptor;

    static{
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC,
            4,28,2,
            "",
            EconomyOuterClass.class.getName());
        final String[] descriptorData = {"\n\reconomy.proto\u0012!cc.insidious.damascus.api.econ"
            +"omy\",\n\u0007Economy\u0012\u0010\n\buniqueId\u0018"+"\u0001 \u0001(\t\u0012\u000f\n\u0007balance\u0018\u0002 \u0001(\u0003B"
            +"%\n!cc.insidious.damascus.api.economyP\u0001b"+"\u0006proto3"};
        descriptor=Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{});
        internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor=
            getDescriptor().getMessageTypes().get(0);
        internal_static_cc_elrolio_damascus_api_economy_Economy_fieldAccessorTable=
            new GeneratedMessage.FieldAccessorTable(
                internal_static_cc_elrolio_damascus_api_economy_Economy_descriptor,
                new String[]{"UniqueId","Balance",});
        descriptor.resolveAllFeaturesImmutable();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
