/*
 * Read-only view of the identifier, in text or byte form, and the balance, shared by the Economy
 * message and its Builder so either can be read alike.
 */
package cc.elrolio.damascus.api.economy;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.MessageOrBuilder;

public interface EconomyOrBuilder extends
// @@protoc_insertion_point(interface_extends:cc.elrolio.damascus.api.economy.Economy)
    MessageOrBuilder{

    /** <code>string uniqueId = 1;</code> */
    String getUniqueId();

    /** <code>string uniqueId = 1;</code> */
    ByteString getUniqueIdBytes();

    /** <code>int64 balance = 2;</code> */
    long getBalance();
}
