/*
 * One activity-feed item. The analysis tests expect only items of type 3 to be listed as new
 * followers. Missing keys give 0 for type and timestamp.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryNode {

    @SerializedName("type")
    private int type;

    /**
     * In seconds.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("user")
    private User user;

    public int getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public User getUser() {
        return user;
    }
}
