/*
 * Plain holder of a lane track's id, sn, start time and share status, all as text. The accessors
 * store and return values unchanged, without parsing or checks, and every field is null until set.
 */
package message.model;

/** A shared lane track: "trackId<%>sn<%>starttime<%>sharestatus" in SharePreferenceMsgUtils. */
public class LaneTrackInfo {
    private String trackId;
    private String sn;
    private String starttime;
    private String shareStatus;

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(String shareStatus) {
        this.shareStatus = shareStatus;
    }
}
