/*
 * Runs the plug-in end to end: each test launches org.bukkit.craftbukkit.Main in a child JVM
 * working in a fresh temporary folder, types console and player lines into its input and compares
 * the printed replies. A local Bot API runs once in this JVM on a free port, handed to the child
 * through -DTelegramChat.api, so messages the plug-in sends to Telegram print here. Call start
 * before send; stop closes the input so the child can exit.
 */
package TelegramChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server stand-in runs the plug-in in a temporary folder, beside the Bot API stand-in. */
public class ServerTest {

    /**
     * Captures this JVM's standard output, where the Bot API prints one "chat <id>: <text>" line
     * per accepted sendMessage.
     */
    private static final ByteArrayOutputStream relayed = new ByteArrayOutputStream();
    private static int port;
    private static final String STEVE = "[Steve] [TelegramChat] ";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Process server;
    private Writer in;
    private BufferedReader out;
    private Path config;

    @BeforeClass
    public static void startBotApi() throws Exception {
        // Port 0 lets the system pick a free port; the socket is closed again so the Bot API can
        // bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Set before the Bot API starts, so its prints land in relayed.
        System.setOut(new PrintStream(relayed, true));
        telegram.BotApi.main(new String[] {"" + port});
    }

    @After
    public void stop() throws Exception {
        in.close();
        // End of input ends the child's read loop, which disables the plug-in; waiting keeps one
        // server's output from reaching the next test.
        server.waitFor();
    }

    private void start(String version, String text) throws Exception {
        config = folder.getRoot().toPath().resolve("plugins/TelegramChat/config.yml");
        if (text != null) {
            writeConfig(text);
        }
        // Reuses this JVM's java binary and class path; the child's standard error goes to a new
        // file in the folder.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-DTelegramChat.api=http://127.0.0.1:" + port, "-cp",
                System.getProperty("java.class.path"), "org.bukkit.craftbukkit.Main", version).directory(folder.getRoot()).redirectError(folder.newFile()).start();
        in = new OutputStreamWriter(server.getOutputStream());
        out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    }

    private void writeConfig(String text) throws Exception {
        Files.createDirectories(config.getParent());
        Files.write(config, text.getBytes());
    }

    /** Types the lines and returns what the server printed for them; "sync" marks their end. */
    private String send(String... lines) throws Exception {
        // sync is no command, so the child answers "[CONSOLE] Unknown command.", which ends the
        // read loop; input is handled in order, so every earlier line has printed by then.
        in.write(String.join("\n", lines) + "\nsync\n");
        in.flush();
        StringBuilder text = new StringBuilder();
        for (String line; !(line = out.readLine()).equals("[CONSOLE] Unknown command."); ) {
            text.append(line).append('\n');
        }
        return text.toString();
    }

    /**
     * Drains the captured output, so each assertion sees only messages sent since the last call.
     */
    private String relayed() {
        String text = relayed.toString();
        relayed.reset();
        return text;
    }

    @Test
    public void startsFromAnEmptyFolderAndRefusesTheConsoleAndPlayersWhoAreNotOps() throws Exception {
        start("v1_12_R1", null);
        assertEquals(STEVE + "/telegramchat add <id>\n" + STEVE + "/telegramchat remove <id>\n" + STEVE + "/telegramchat listids\n"
                + STEVE + "/telegramchat reload\n", send("op Steve", "Steve: /telegramchat"));
        assertEquals("BotAuth: ''\nChatIds: ['']\n", new String(Files.readAllBytes(config)));
        // hasPermission follows only the op flag, so non-op Alex is refused.
        assertEquals("[CONSOLE] [TelegramChat] You must be a player to use this command!\n"
                + "[Alex] [TelegramChat] You do not have the permission to execute this command!\n", send("telegramchat listids", "Alex: /telegramchat add 1"));
    }

    @Test
    public void relaysChatToEachGoodChatAndFollowsAReload() throws Exception {
        // "x" fails the Bot API's numeric chat_id check, so it prints nothing while 111 and 222
        // each get the line; muted Alex's event is cancelled.
        start("v1_12_R1", "BotAuth: token\nChatIds: ['111', 'x', '222']\n");
        send("op Steve", "mute Alex", "Alex: hi", "Steve: hello");
        assertEquals("chat 111: Steve: hello\nchat 222: Steve: hello\n", relayed());
        writeConfig("BotAuth: token\nChatIds: ['333']\n");
        assertTrue(send("Steve: /telegramchat reload", "Steve: /telegramchat listids", "Steve: hello").endsWith(STEVE + "# 333\n"));
        assertEquals("chat 333: Steve: hello\n", relayed());
        // An empty BotAuth after a reload relays nothing, though 333 is still listed.
        writeConfig("BotAuth: ''\nChatIds: ['333']\n");
        send("Steve: /telegramchat reload", "Steve: hello");
        assertEquals("", relayed());
    }

    @Test
    public void addsListsAndRemovesChatIds() throws Exception {
        start("v1_12_R1", "BotAuth: token\nChatIds: []\n");
        assertEquals(STEVE + "No Chat Id available!\n", send("op Steve", "Steve: /telegramchat listids"));
        assertEquals(STEVE + "Chat Id <111> has been added!\n" + STEVE + "Chat Id <111> is already in use!\n",
                send("Steve: /telegramchat add 111", "Steve: /telegramchat add 111", "Steve: hello"));
        assertTrue(new String(Files.readAllBytes(config)).contains("'111'"));
        assertEquals("chat 111: Steve: hello\n", relayed());
        assertEquals(STEVE + "Chat Id <111> has been removed!\n" + STEVE + "Chat Id <111> is not in use!\n",
                send("Steve: /telegramchat remove 111", "Steve: /telegramchat remove 111", "Steve: hello"));
        assertEquals("", relayed());
    }

    @Test
    public void anUnknownVersionDisablesThePlugin() throws Exception {
        // With v1_13_R1, Steve's chat must reach no Telegram chat.
        start("v1_13_R1", "BotAuth: token\nChatIds: ['111']\n");
        assertEquals("", send("Steve: hello") + relayed());
    }
}
