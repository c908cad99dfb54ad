/* Stand-in for Telegram's Bot API: `BotApi <port>` serves sendMessage on 127.0.0.1 and prints each message. */
package telegram;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public class BotApi {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/bot", exchange -> {
            // Needs chat_id then text in the query and a numeric id; Telegram takes any order,
            // POST bodies and @channel names.
            Matcher query = Pattern.compile("chat_id=(-?\\d+)&text=(.*)").matcher(exchange.getRequestURI().getRawQuery());
            boolean ok = exchange.getRequestURI().getPath().endsWith("/sendMessage") && query.matches();
            if (ok) {
                System.out.println("chat " + query.group(1) + ": " + URLDecoder.decode(query.group(2), "UTF-8"));
            }
            byte[] body = (ok ? "{\"ok\":true}" : "{\"ok\":false,\"description\":\"Bad Request: chat not found\"}").getBytes("UTF-8");
            exchange.sendResponseHeaders(ok ? 200 : 400, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
