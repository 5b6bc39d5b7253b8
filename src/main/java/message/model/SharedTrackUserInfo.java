/*
 * Holds one share entry's user or room id, chat type and time as a long, each written through its
 * setter.
 */
package message.model;

/** One room the current user shares a lane track with: "roomId-chatType-time". */
public class SharedTrackUserInfo {
    private String userId;
    private String chatType;
    private long time;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
