// Stand-in for the Minecraft 1.8.9 client: the play connection's handler.
package net.minecraft.client.network;

import net.minecraft.network.NetworkManager;

public class NetHandlerPlayClient {

    private final NetworkManager networkManager = new NetworkManager();

    public NetworkManager func_147298_b() {
        return this.networkManager;
    }
}
