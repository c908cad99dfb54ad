/*
 * Checks that every listed server version yields the same packet sequence through the plug-in's
 * VersionHandler. For each version it enables the plug-in against that version's server, sends
 * each kind of message to a player of that version, then reads the packets recorded on the
 * player's connection by reflection, since Player does not expose getHandle.
 */
package TelegramChat.Support;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.Player;
import org.junit.Test;

import TelegramChat.Main;

public class VersionHandlerTest {

    @Test
    public void everyVersionSendsThePacketsOfV1_12_R1() throws Exception {
        for (String version : new String[] {"v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1"}) {
            org.bukkit.craftbukkit.Main.enable(version);
            Player p = (Player) org.bukkit.craftbukkit.Main.player(version);
            VersionHandler nms = Main.getInstance().nms;
            nms.sendActionBar(p, "bar");
            nms.sendTitle(p, "title", 1, 2, 3);
            // A null subtitle sends only the TIMES packet, as the expected list shows.
            nms.sendSubtitle(p, null, 4, 5, 6);
            nms.sendTitleAndSubtitle(p, "t", "s", 7, 8, 9);
            nms.sendClickableHoverableMessage(p, "a", "b", "c", "d");
            nms.sendHoverableMessage(p, "a", "b", "c");
            nms.sendClickableMessage(p, "a", "b", "d");
            Object handle = p.getClass().getMethod("getHandle").invoke(p);
            Object connection = handle.getClass().getField("playerConnection").get(handle);
            // The expected JSON is written with single quotes and then turned to double quotes;
            // the version is the failure message, naming which one differed.
            assertEquals(version, ("[chat 2 {'text': 'bar'}, title TIMES 1 2 3, title TITLE {'text': 'title'}, title TIMES 4 5 6, "
                    + "title TIMES 7 8 9, title TITLE {'text': 't'}, title SUBTITLE {'text': 's'}, "
                    + "chat 1 {'text':'a','extra':[{'text':'b','hoverEvent':{'action':'show_text', 'value':'c'},"
                    + "'clickEvent':{'action':'run_command','value':'/d'}}]}, "
                    + "chat 1 {'text':'a','extra':[{'text':'b','hoverEvent':{'action':'show_text', 'value':'c'}}]}, "
                    + "chat 1 {'text':'a','extra':[{'text':'b','clickEvent':{'action':'run_command','value':'/d'}}]}]").replace('\'', '"'),
                    connection.getClass().getField("packets").get(connection).toString());
        }
    }
}
