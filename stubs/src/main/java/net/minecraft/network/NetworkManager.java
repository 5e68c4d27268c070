// Stand-in of the host: the client's connection, over a real netty channel (an EmbeddedChannel
// in place of the socket). It is the game's inbound handler, named "packet_handler", and keeps
// the packets the game receives.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends SimpleChannelInboundHandler<Object> {
    private final Channel channel;
    public final List<Object> received = new ArrayList<>();

    public NetworkManager() {
        channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel ch) {
                ch.pipeline().addLast("packet_handler", NetworkManager.this);
            }
        });
    }

    public Channel channel() {
        return channel;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object packet) {
        received.add(packet);
    }
}
