/*
 * Describes a chat partner or group by id, name and MessageParameters.Type, all fixed at
 * construction, plus settable public-account and request fields. createMessage builds an outgoing
 * ChatMessage addressed to this room. The Parcelable methods copy all six fields in one fixed
 * order.
 */
package message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvenix.golo3.config.ApplicationConfig;

import message.business.MessageParameters;

/**
 * One conversation: with a user (single) or in a group. Handed to the chat screen in its
 * arguments ("ChatRoom").
 */
public class ChatRoom implements Parcelable {
    private final String id;
    private final String name;
    private final MessageParameters.Type type;
    private long publicGroupId;
    private String publicGroupName;
    private String request_id;

    public ChatRoom(String id, String name, MessageParameters.Type type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public MessageParameters.Type getType() {
        return type;
    }

    public long getPublicGroupId() {
        return publicGroupId;
    }

    public void setPublicGroupId(long publicGroupId) {
        this.publicGroupId = publicGroupId;
    }

    public String getPublicGroupName() {
        return publicGroupName;
    }

    /** A public account id given as text; 0 when it is not a number. */
    public void setPublicGroupId(String publicGroupId) {
        try {
            this.publicGroupId = Long.parseLong(publicGroupId);
        } catch (NumberFormatException e) {
            this.publicGroupId = 0;
        }
    }

    public void setPublicGroupName(String publicGroupName) {
        this.publicGroupName = publicGroupName;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    /** A new outgoing message of that type from the logged-in user to this room. */
    public ChatMessage createMessage(int type) {
        ChatMessage message = new ChatMessage();
        message.setRoomId(id);
        // type must be non-null here and in writeToParcel, since both call name().
        message.setRoomType(this.type.name());
        message.setSpeakerId(ApplicationConfig.getUserId());
        message.setStatus(ChatMessage.STATUS.init.name());
        message.setFlag(ChatMessage.FLAG.read.name());
        message.setType(type);
        // Adds MessageParameters.server_time_deviation to the device clock; the stamp is stored as
        // the content JSON's time.
        message.setTime(System.currentTimeMillis() + MessageParameters.server_time_deviation);
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here must match the reads in createFromParcel field for field; a new
        // field must be added at the same place in both.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(type.name());
        dest.writeLong(publicGroupId);
        dest.writeString(publicGroupName);
        dest.writeString(request_id);
    }

    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads take id, name and type in
            // the written order. An unknown type name makes valueOf throw
            // IllegalArgumentException.
            ChatRoom room = new ChatRoom(in.readString(), in.readString(),
                    MessageParameters.Type.valueOf(in.readString()));
            room.publicGroupId = in.readLong();
            room.publicGroupName = in.readString();
            room.request_id = in.readString();
            return room;
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}
