// Stand-in for Minecraft 1.7.10's chat component (net.minecraft.server.v1_7_R4.IChatBaseComponent).
package net.minecraft.server.v1_7_R4;

public interface IChatBaseComponent {
}
