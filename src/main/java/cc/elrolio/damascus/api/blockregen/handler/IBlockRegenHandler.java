/*
 * Defines the module that schedules broken blocks for regeneration and can restore every pending
 * block at once.
 */
package cc.elrolio.damascus.api.blockregen.handler;

import cc.elrolio.damascus.api.data.ILoadable;
import cc.elrolio.damascus.api.data.IUnloadable;
import cc.elrolio.damascus.api.module.IBoundModule;

import org.bukkit.block.Block;

public interface IBlockRegenHandler extends IBoundModule, ILoadable, IUnloadable {

    boolean schedule(Block block);

    int restoreAll();

}
