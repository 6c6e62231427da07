// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedDataValue: a metadata entry as newer
// servers send it (index, serializer, value).
package com.comphenix.protocol.wrappers;

public class WrappedDataValue {
    private final int index;
    private final WrappedDataWatcher.Serializer serializer;
    private final Object value;

    public WrappedDataValue(int index, WrappedDataWatcher.Serializer serializer, Object value) {
        this.index = index;
        this.serializer = serializer;
        this.value = value;
    }
}
