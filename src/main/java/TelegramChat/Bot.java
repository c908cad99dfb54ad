/*
 * Sends one message to each non-empty chat id through the Telegram Bot API's sendMessage endpoint
 * by opening one GET URL per id, and sends nothing when the token is empty.
 */
package TelegramChat;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class Bot {

    private String auth;
    private List<String> chatid;

    public Bot(String auth, List<String> chatid) {
        this.auth = auth;
        this.chatid = chatid;
    }

    public void sendMessage(String message) {

        if (!auth.equals("")) {
            for(String id : chatid){
                try{
                    if(!id.equals("")) {
                        // The base address can be overridden with the TelegramChat.api system
                        // property; only the message is URL-encoded, as UTF-8.
                        URL url = new URL(System.getProperty("TelegramChat.api", "https://api.telegram.org") + "/bot" + auth + "/sendMessage?chat_id=" + id + "&text=" + URLEncoder.encode(message, "UTF-8"));
                        InputStream is = url.openStream();
                        is.close();
                    }
                }catch(Exception e){
                    // An error for one id is printed, and the loop continues with the next id.
                    e.printStackTrace();
                }
            }


        }
    }
}
