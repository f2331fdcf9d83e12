// Stand-in for the Minecraft 1.8.9 client: the local player and its connection.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;

public class EntityPlayerSP extends Entity implements ICommandSender {

    public final NetHandlerPlayClient field_71174_a = new NetHandlerPlayClient();

    public EntityPlayerSP(int id) {
        super(id);
    }
}
