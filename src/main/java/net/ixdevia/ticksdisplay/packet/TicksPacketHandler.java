/*
 * Netty inbound handler that hands each incoming entity status packet to the mod before forwarding
 * every message, of any type, down the pipeline.
 */
package net.ixdevia.ticksdisplay.packet;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import net.ixdevia.ticksdisplay.TicksDisplayMod;
import net.minecraft.network.play.server.S19PacketEntityStatus;

public class TicksPacketHandler extends ChannelInboundHandlerAdapter {
    private final TicksDisplayMod ticksDisplayMod;

    public TicksPacketHandler(TicksDisplayMod ticksDisplayMod) {
        this.ticksDisplayMod = ticksDisplayMod;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        if (msg instanceof S19PacketEntityStatus) {
            // The mod is called before forwarding, so it sees the packet first.
            ticksDisplayMod.onEntityStatusPacket((S19PacketEntityStatus)msg);
        }

        // Without this call the message would stop here and later handlers would never receive it.
        super.channelRead(ctx, msg);
    }
}
