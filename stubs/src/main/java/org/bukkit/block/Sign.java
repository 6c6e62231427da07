// Stand-in for Bukkit 1.8.8's org.bukkit.block.Sign.
package org.bukkit.block;

public interface Sign extends BlockState {

    String[] getLines();

    String getLine(int index) throws IndexOutOfBoundsException;

    void setLine(int index, String line) throws IndexOutOfBoundsException;
}
