/* Stand-in for the VERSION server internals, from stubs/nms. */
package net.minecraft.server.VERSION;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

    public final List<Object> packets = new ArrayList<>();

    /**
     * Records and prints packets; sends nothing.
     */
    public void sendPacket(Object packet) {
        packets.add(packet);
        System.out.println("packet " + packet);
    }
}
