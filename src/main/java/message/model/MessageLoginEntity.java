/*
 * Parses the stored login reply once, in the constructor, into public fields. It also keeps the
 * original text for getContent, so the entity can be saved again exactly as given.
 */
package message.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored chat login: the login reply (token, user, xmpp {domain, ip, port}) as text.
 */
public class MessageLoginEntity {
    private final String content;
    public String domain;
    public String ip;
    public int port;
    public String userId;
    public String token;

    /** Throws IllegalArgumentException when the content is no login reply. */
    public MessageLoginEntity(String content) {
        this.content = content;
        try {
            JSONObject json = new JSONObject(content);
            // Accepts the fields either wrapped in "data" or at the top level.
            if (json.has("data")) {
                json = json.getJSONObject("data");
            }
            JSONObject xmpp = json.getJSONObject("xmpp");
            domain = xmpp.getString("domain");
            ip = xmpp.getString("ip");
            port = xmpp.getInt("port");
            userId = json.getJSONObject("user").getString("user_id");
            token = json.getString("token");
        } catch (JSONException e) {
            // A missing key or wrong type among the five required values fails the whole
            // construction.
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }
}
