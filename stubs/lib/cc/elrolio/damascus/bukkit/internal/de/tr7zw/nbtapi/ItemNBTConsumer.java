// Part of the NBT-API stand-in (relocated de.tr7zw.nbtapi): the real NBT.modify(ItemStack, ...) takes a
// java.util.function.Consumer or a Function, and javac finds a lambda such as "nbt -> nbt.setBoolean(key, true)"
// fits both. This consumer is also a Function returning null, so that overload is the more specific one and such
// lambdas resolve to it, while lambdas that return a value still go to the Function overload.
package cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi;

import cc.elrolio.damascus.bukkit.internal.de.tr7zw.nbtapi.iface.ReadWriteItemNBT;

import java.util.function.Function;

@FunctionalInterface
public interface ItemNBTConsumer extends Function<ReadWriteItemNBT, Void> {

    void accept(ReadWriteItemNBT nbt);

    @Override
    default Void apply(ReadWriteItemNBT nbt) {
        accept(nbt);
        return null;
    }
}
