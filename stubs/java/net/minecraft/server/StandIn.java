/* Stand-in for the server's packets and chat components: their text. */
package net.minecraft.server;

public class StandIn {

    private final String text;

    protected StandIn(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
