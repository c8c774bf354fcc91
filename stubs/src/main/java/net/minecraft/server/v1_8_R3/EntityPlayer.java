// Stand-in for the CraftBukkit 1.8.8 server: the server's own player behind a CraftPlayer.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

    public int ping;
}
