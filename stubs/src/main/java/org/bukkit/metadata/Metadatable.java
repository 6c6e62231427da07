// Stand-in for Bukkit 1.8.8 org.bukkit.metadata.Metadatable: something plug-ins attach metadata to.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

import java.util.List;

public interface Metadatable {

    void setMetadata(String metadataKey, MetadataValue newMetadataValue);

    List<MetadataValue> getMetadata(String metadataKey);

    boolean hasMetadata(String metadataKey);

    void removeMetadata(String metadataKey, Plugin owningPlugin);
}
