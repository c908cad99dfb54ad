package TelegramChat;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the server stand-in with the plug-in in a temporary server folder. */
public class ServerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String server(String version, String... lines) throws Exception {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "org.bukkit.craftbukkit.Main", version).directory(folder.getRoot()).redirectErrorStream(true).start();
        try (Writer in = new OutputStreamWriter(process.getOutputStream(), "UTF-8")) {
            for (String line : lines) {
                in.write(line + "\n");
            }
        }
        String out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8")).lines().collect(Collectors.joining("\n"));
        process.waitFor();
        return out;
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/TelegramChat/config.yml").toPath()), "UTF-8");
    }

    @Test
    public void startsFromAnEmptyFolder() throws Exception {
        String out = server("v1_12_R1", "op Steve", "Steve: /telegramchat");
        assertTrue(config(), config().contains("BotAuth: ''") && config().contains("ChatIds:"));
        assertTrue(out, out.contains("[Steve] [TelegramChat] /telegramchat add <id>\n[Steve] [TelegramChat] /telegramchat remove <id>\n"
                + "[Steve] [TelegramChat] /telegramchat listids\n[Steve] [TelegramChat] /telegramchat reload"));
    }
}
