/*
 * Keeps a message's routing data (row id, room, speaker, status, flag) as plain fields and
 * everything else in two JSON objects, content and expansion. Their getters read with opt methods,
 * so missing keys yield 0, false or null instead of exceptions. Every setter writes through
 * putContentJsonObject or putExpansionJsonObject, which turn a JSONException into an
 * IllegalArgumentException. A new message gets a random message_id at construction, and setContent
 * replaces the whole content object, so a loaded or received message keeps the id it came with.
 */
package message.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * One chat message (a greenDAO entity, table of com.renvenix.im.db.MessageDao). What travels to
 * the other side is the content JSON (getContent(), the packet body): type, sub_type, time,
 * message_id, text and the media fields. Local-only data (file paths, played flag) is kept in the
 * expansion JSON. Room, speaker, status and flag come from where the packet went.
 */
public class ChatMessage {

    public enum STATUS {
        init, done, failed
    }

    public enum FLAG {
        read, unread
    }

    private Long id;
    private String roomId;
    private String roomType;
    private String speakerId;
    /**
     * ChatRoom.createMessage stores STATUS and FLAG names here as text.
     */
    private String status;
    private String flag;
    private JSONObject content = new JSONObject();
    private JSONObject expansion = new JSONObject();
    /**
     * Held in memory only, in neither JSON, so it is neither stored nor sent and starts false for
     * every new object.
     */
    private boolean playing;

    public ChatMessage() {
        putContentJsonObject("message_id", UUID.randomUUID().toString());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The primitive overload boxes into the same field.
     */
    public void setId(long id) {
        this.id = id;
    }

    /** The message id (the row id as text when none), the message's identity outside the database. */
    public String getItemId() {
        String messageId = getMessageId();
        // With neither a message_id nor a row id, String.valueOf of the null Long gives the text
        // "null".
        return messageId != null ? messageId : String.valueOf(id);
    }

    /** Unique per message, the same on both sides; a second copy of it is not stored. */
    public String getMessageId() {
        return content.optString("message_id", null);
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getSpeakerId() {
        return speakerId;
    }

    public void setSpeakerId(String speakerId) {
        this.speakerId = speakerId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getType() {
        // optInt gives 0 when the key is missing or not a number, so an unset type reads as 0.
        return content.optInt("type");
    }

    public void setType(int type) {
        putContentJsonObject("type", type);
    }

    public int getSubType() {
        return content.optInt("sub_type");
    }

    public void setSubType(int subType) {
        putContentJsonObject("sub_type", subType);
    }

    public long getTime() {
        // 0 when no time was set.
        return content.optLong("time");
    }

    public void setTime(long time) {
        putContentJsonObject("time", time);
    }

    public String getText() {
        return getContentString("text");
    }

    public void setText(String text) {
        putContentJsonObject("text", text);
    }

    public String getURL() {
        return getContentString("url");
    }

    public void setURL(String url) {
        putContentJsonObject("url", url);
    }

    public String getThumb() {
        return getContentString("thumb");
    }

    public void setThumb(String thumb) {
        putContentJsonObject("thumb", thumb);
    }

    public void setMIME(String mime) {
        putContentJsonObject("mime", mime);
    }

    public String getName() {
        return getContentString("name");
    }

    public void setName(String name) {
        putContentJsonObject("name", name);
    }

    public String getNickName() {
        return getContentString("nick_name");
    }

    public void setNickName(String nickName) {
        putContentJsonObject("nick_name", nickName);
    }

    public void setNews(String news) {
        putContentJsonObject("news", news);
    }

    public void setContentText(String contentText) {
        putContentJsonObject("content_text", contentText);
    }

    public void setSubContent(String subContent) {
        putContentJsonObject("sub_content", subContent);
    }

    public void setReport(JSONObject report) {
        putContentJsonObject("report", report);
    }

    /**
     * Both overloads write pub_id, as a JSON number or as a string, so a reader sees whichever was
     * set last.
     */
    public void setPublicGroupId(long publicGroupId) {
        putContentJsonObject("pub_id", publicGroupId);
    }

    public void setPublicGroupId(String publicGroupId) {
        putContentJsonObject("pub_id", publicGroupId);
    }

    public void setPublicGroupName(String publicGroupName) {
        putContentJsonObject("pub_name", publicGroupName);
    }

    /** Bytes of a video, as text ("null" when unknown). */
    public String getVideoSize() {
        return String.valueOf(content.opt("video_size"));
    }

    public void setVideoSize(long size) {
        putContentJsonObject("video_size", size);
    }

    public void setVideoTime(int seconds) {
        putContentJsonObject("video_time", seconds);
    }

    /** The local file of a picture, voice, video or file. */
    public String getPath() {
        return getExpansionString("path");
    }

    public void setPath(String path) {
        putExpansionJsonObject("path", path);
    }

    public String getThumbPath() {
        return getExpansionString("thumb_path");
    }

    public void setThumbPath(String thumbPath) {
        putExpansionJsonObject("thumb_path", thumbPath);
    }

    public boolean getHasPlayed() {
        // false when has_played was never set.
        return expansion.optBoolean("has_played");
    }

    public void setHasPlayed(boolean hasPlayed) {
        putExpansionJsonObject("has_played", hasPlayed);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    private JSONObject getLanetrack() {
        // optJSONObject gives null when lanetrack is missing or not an object; the getters below
        // then return null, and "" for a missing inner key.
        return content.optJSONObject("lanetrack");
    }

    public String getLanetrackId() {
        return getLanetrack() == null ? null : getLanetrack().optString("id");
    }

    public String getLanetrackSN() {
        return getLanetrack() == null ? null : getLanetrack().optString("sn");
    }

    public String getLanetrackStarttime() {
        return getLanetrack() == null ? null : getLanetrack().optString("starttime");
    }

    public String getLanetrackShareStatus() {
        return getLanetrack() == null ? null : getLanetrack().optString("sharestatus");
    }

    /** The packet body: the content JSON as text. */
    public String getContent() {
        return content.toString();
    }

    /** Takes a packet body (or a stored row's content) as this message's content. */
    public void setContent(String json) throws JSONException {
        // A null or empty body gives an empty object. Malformed text throws before the assignment,
        // so the old content stays. A body without message_id also drops the generated id, so
        // getMessageId then returns null.
        content = new JSONObject(json == null || json.length() == 0 ? "{}" : json);
    }

    public JSONObject getContentJsonObject() {
        // Returns the live object, not a copy: changes made through it change the message and its
        // packet body.
        return content;
    }

    public void putContentJsonObject(String key, Object value) {
        try {
            // A null value removes the key, so setText(null) clears the text; NaN or infinite
            // numbers throw JSONException.
            content.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getExpansion() {
        return expansion.toString();
    }

    public void setExpansion(String json) throws JSONException {
        // Same handling as setContent: empty input gives an empty object, and malformed input
        // leaves the old one.
        expansion = new JSONObject(json == null || json.length() == 0 ? "{}" : json);
    }

    public void putExpansionJsonObject(String key, Object value) {
        try {
            expansion.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String getContentString(String key) {
        // isNull is true for a missing key and for JSON null, so both give null instead of the
        // text "null"; a number value comes back as its text.
        return content.isNull(key) ? null : content.optString(key);
    }

    private String getExpansionString(String key) {
        return expansion.isNull(key) ? null : expansion.optString(key);
    }
}
