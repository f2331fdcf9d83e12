// Stand-in for the Minecraft 1.8.9 client: the connection, a netty channel whose pipeline ends in
// this handler under the name "packet_handler".
package net.minecraft.network;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.embedded.EmbeddedChannel;

public class NetworkManager extends SimpleChannelInboundHandler<Object> {

    /** Inbound packets that reached the client's own handler. */
    public int received;
    private final EmbeddedChannel channel = new EmbeddedChannel(new ChannelInitializer<Channel>() {
        @Override
        protected void initChannel(Channel ch) {
            ch.pipeline().addLast("packet_handler", NetworkManager.this);
        }
    });

    public EmbeddedChannel channel() {
        return this.channel;
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object packet) {
        ++this.received;
    }
}
