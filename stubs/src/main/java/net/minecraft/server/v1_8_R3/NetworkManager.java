// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.NetworkManager: a player's netty channel, whose
// pipeline ends in the "packet_handler" this manager is, as on the server. The channel is an embedded one with no
// socket: packets written to it pass the pipeline's outbound handlers (such as a plug-in's handler added before
// "packet_handler") and are kept at its end, in order.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.List;

public class NetworkManager extends SimpleChannelInboundHandler<Packet> {

    public Channel channel;

    public NetworkManager() {
        EmbeddedChannel embedded = new EmbeddedChannel();
        embedded.pipeline().addLast("packet_handler", this);
        this.channel = embedded;
    }

    /** The stand-in has no client, so nothing arrives to handle. */
    @Override
    protected void channelRead0(ChannelHandlerContext context, Packet packet) {
    }

    public synchronized void handle(Packet packet) {
        channel.writeAndFlush(packet);
    }

    public synchronized void close(IChatBaseComponent reason) {
        // The reason is dropped here; the server keeps it as the connection's termination reason.
        channel.close();
    }

    /** What reached the end of the pipeline, oldest first. */
    public synchronized List<Packet<?>> getWrittenPackets() {
        List<Packet<?>> packets = new ArrayList<>();
        for (Object message : ((EmbeddedChannel) channel).outboundMessages()) {
            if (message instanceof Packet<?> packet) {
                packets.add(packet);
            }
        }
        return packets;
    }
}
