/*
 * Contract for named key-all definitions: list, find, create, delete and save KeyAllWrapper
 * entries, and give one out, which returns an int. It also handles chat input: awaitChat registers
 * a consumer for a player's text, and handleChat takes that player's incoming text and returns a
 * boolean.
 */
package cc.elrolio.damascus.api.keyall.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.keyall.wrapper.KeyAllWrapper;
import cc.elrolio.damascus.api.module.IBoundModule;

import java.util.Collection;
import java.util.Optional;
import java.util.function.Consumer;

import org.bukkit.entity.Player;

public interface IKeyAllHandler extends IBoundModule, ILoadable, IUnloadable {

    Collection<KeyAllWrapper> getKeyAlls();


    Optional<KeyAllWrapper> findKeyAll(String name);


    Optional<KeyAllWrapper> create(String name);


    boolean delete(String name);


    void save(KeyAllWrapper wrapper);


    int give(KeyAllWrapper wrapper);


    void awaitChat(Player player, Consumer<String> consumer);


    boolean handleChat(Player player, String text);


}
