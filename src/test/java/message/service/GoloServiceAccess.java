/*
 * Builds a chat packet to 1001@localhost from from@localhost/pad with the JSON as its body, and
 * hands it to GoloService.receive with no server in between.
 */
package message.service;

import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;

/** For tests: a chat message from the user from, as the chat link hands it on (GoloService.receive). */
public class GoloServiceAccess {
    public static void receive(String from, JSONObject content) {
        Message packet = new Message("1001@localhost", Message.Type.chat);
        packet.setFrom(from + "@localhost/pad");
        packet.setBody(content.toString());
        GoloService.receive(packet);
    }
}
