// Stand-in for Bukkit 1.8.8's org.bukkit.block.Banner: a banner's base colour (XSeries' XBlock checks block states
// for it when it colours a block).
package org.bukkit.block;

import org.bukkit.DyeColor;

public interface Banner extends BlockState {

    void setBaseColor(DyeColor color);
}
