/*
 * Carries a video's local path, id, remote uri, thumbnail, thumbnail path and size between
 * components as a Parcelable. Only path, uri and size can be read back through getters; the other
 * fields travel only inside the parcel.
 */
package message.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A video to play: the local file, or the URL to fetch it from, with its thumbnail and size. */
public class MessageObj implements Parcelable {
    private String filePath;
    private String id;
    private String uri;
    private String thumb;
    private String thumbPath;
    /**
     * An int, so sizes above Integer.MAX_VALUE cannot be held here.
     */
    private int size;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order that createFromParcel reads them; the two lists must change
        // together.
        dest.writeString(filePath);
        dest.writeString(id);
        dest.writeString(uri);
        dest.writeString(thumb);
        dest.writeString(thumbPath);
        dest.writeInt(size);
    }

    public static final Creator<MessageObj> CREATOR = new Creator<MessageObj>() {
        @Override
        public MessageObj createFromParcel(Parcel in) {
            // The factory sets the private fields directly, since id, thumb and thumbPath have no
            // getters, and it uses the implicit no-argument constructor.
            MessageObj obj = new MessageObj();
            obj.filePath = in.readString();
            obj.id = in.readString();
            obj.uri = in.readString();
            obj.thumb = in.readString();
            obj.thumbPath = in.readString();
            obj.size = in.readInt();
            return obj;
        }

        @Override
        public MessageObj[] newArray(int size) {
            return new MessageObj[size];
        }
    };
}
