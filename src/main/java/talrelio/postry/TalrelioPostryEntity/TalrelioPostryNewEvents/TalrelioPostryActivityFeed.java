/*
 * Wraps the activity feed edge list together with the timestamp sent alongside it; Gson fills both
 * fields from the annotated keys.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryActivityFeed {

    @SerializedName("edge_web_activity_feed")
    public TalrelioPostryEdgeWebActivityFeed talrelioPostryEdgeWebActivityFeed;

    /**
     * Parsed as a double, so a JSON number with or without a fraction is accepted; an absent key
     * leaves 0.0.
     */
    @SerializedName("timestamp")
    private double timestamp;

    public TalrelioPostryEdgeWebActivityFeed getTalrelioPostryEdgeWebActivityFeed() {
        return talrelioPostryEdgeWebActivityFeed;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public double getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return
                "ActivityFeed{" +
                        "edge_web_activity_feed = '" + talrelioPostryEdgeWebActivityFeed + '\'' +
                        ",timestamp = '" + timestamp + '\'' +
                        "}";
    }
}
