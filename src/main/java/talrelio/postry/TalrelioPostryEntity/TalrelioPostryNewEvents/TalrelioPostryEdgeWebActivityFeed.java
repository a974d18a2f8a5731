/*
 * Pairs a count sent by the reply with the list of feed edges Gson parses from the edges array.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeWebActivityFeed {

    /**
     * Taken as sent and never derived from edges, so it may differ from getEdges().size(), for
     * example when the reply lists fewer edges than it counts.
     */
    @SerializedName("count")
    private int count;

    @SerializedName("edges")
    private List<TalrelioPostryEdgesItem> edges;

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setEdges(List<TalrelioPostryEdgesItem> edges) {
        this.edges = edges;
    }

    public List<TalrelioPostryEdgesItem> getEdges() {
        return edges;
    }

    @Override
    public String toString() {
        return
                "EdgeWebActivityFeed{" +
                        "count = '" + count + '\'' +
                        ",edges = '" + edges + '\'' +
                        "}";
    }
}
