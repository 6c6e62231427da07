// Stand-in for ProtocolLib's com.comphenix.protocol.wrappers.WrappedWatchableObject: one entry of an entity's
// metadata (its index and value).
package com.comphenix.protocol.wrappers;

public class WrappedWatchableObject {
    private final int index;
    private final WrappedDataWatcher.WrappedDataWatcherObject watcherObject;
    private final Object value;

    public WrappedWatchableObject(int index, Object value) {
        this.index = index;
        this.watcherObject = null;
        this.value = value;
    }

    public WrappedWatchableObject(WrappedDataWatcher.WrappedDataWatcherObject watcherObject, Object value) {
        this.index = watcherObject.getIndex();
        this.watcherObject = watcherObject;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    /** The index and serializer of the entry; null for entries made by index alone, as on 1.8. */
    public WrappedDataWatcher.WrappedDataWatcherObject getWatcherObject() {
        return watcherObject;
    }

    public Object getRawValue() {
        return value;
    }

    @Override
    public String toString() {
        return "[" + index + ": " + value + "]";
    }
}
