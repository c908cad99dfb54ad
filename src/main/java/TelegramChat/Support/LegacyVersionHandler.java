package TelegramChat.Support;

import org.bukkit.entity.Player;

/** The helpers with the JSON and packet order of v1_12_R1; each version builds its own packets. */
public abstract class LegacyVersionHandler implements VersionHandler {

    /** Sends a chat packet; type 1 is the chat window, 2 the action bar. */
    protected abstract void sendChat(Player p, String json, byte type);

    /** Sends a title packet for the action TIMES, TITLE or SUBTITLE; json is null for TIMES. */
    protected abstract void sendTitlePacket(Player p, String action, String json, Integer fadeIn, Integer stay, Integer fadeOut);

    /**
     * Uses chat type 2, so the text shows on the action bar rather than in the chat window.
     */
    @Override
    public void sendActionBar(Player p, String text) {
        sendChat(p, text(text), (byte) 2);
    }

    @Override
    public void sendTitle(Player p, String title, Integer fadeIn, Integer stay, Integer fadeOut) {
        sendTitleAndSubtitle(p, title, null, fadeIn, stay, fadeOut);
    }

    @Override
    public void sendSubtitle(Player p, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut) {
        sendTitleAndSubtitle(p, null, subtitle, fadeIn, stay, fadeOut);
    }

    @Override
    public void sendTitleAndSubtitle(Player p, String title, String subtitle, Integer fadeIn, Integer stay, Integer fadeOut) {
        // TIMES goes first and is always sent, even when title and subtitle are both null, so the
        // fade times come before any text packet.
        sendTitlePacket(p, "TIMES", null, fadeIn, stay, fadeOut);
        // A null part sends no packet. For example, sendSubtitle(p, null, 4, 5, 6) sends only
        // TIMES 4 5 6.
        if (title != null) {
            sendTitlePacket(p, "TITLE", text(title), fadeIn, stay, fadeOut);
        }
        if (subtitle != null) {
            sendTitlePacket(p, "SUBTITLE", text(subtitle), fadeIn, stay, fadeOut);
        }
    }

    @Override
    public void sendClickableHoverableMessage(Player p, String textpart, String clickabletext, String hovertext, String runcommand) {
        // The command gets its leading slash here, so runcommand is given without one: "d" runs
        // "/d".
        sendExtra(p, textpart, clickabletext, "\"hoverEvent\":{\"action\":\"show_text\", \"value\":\"" + hovertext + "\"},"
                + "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/" + runcommand + "\"}");
    }

    @Override
    public void sendHoverableMessage(Player p, String textpart, String hoverabletext, String hovertext) {
        sendExtra(p, textpart, hoverabletext, "\"hoverEvent\":{\"action\":\"show_text\", \"value\":\"" + hovertext + "\"}");
    }

    @Override
    public void sendClickableMessage(Player p, String textpart, String clickabletext, String runcommand) {
        sendExtra(p, textpart, clickabletext, "\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/" + runcommand + "\"}");
    }

    /**
     * "bar" gives {"text": "bar"}, with a space after the colon, unlike the JSON that sendExtra
     * builds.
     */
    private static String text(String text) {
        return "{\"text\": \"" + text + "\"}";
    }

    /** Sends textpart followed by an extra part with the given events. */
    private void sendExtra(Player p, String textpart, String extratext, String events) {
        // Chat type 1. The events follow the extra part's text member directly, so they must begin
        // without a comma.
        sendChat(p, "{\"text\":\"" + textpart + "\",\"extra\":[{\"text\":\"" + extratext + "\"," + events + "}]}", (byte) 1);
    }
}
