/*
 * Holds one page of a followers edge: Gson maps "page_info", "count" and "edges" onto the fields,
 * and TalrelioPostryGetFollowers.toHashMap later walks edges to key each node by its id.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeFollowedBy {
    @SerializedName("page_info")
    private TalrelioPostryPageInfo talrelioPostryPageInfo;

    /**
     * Read as sent; nothing here ties count to the size of edges, so the two can differ.
     */
    @SerializedName("count")
    private int count;

    /**
     * Null when the JSON has no "edges" key, so callers walking it must check for that.
     */
    @SerializedName("edges")
    private List<TalrelioPostryEdgesItem> edges;

    public void setTalrelioPostryPageInfo(TalrelioPostryPageInfo talrelioPostryPageInfo){
        this.talrelioPostryPageInfo = talrelioPostryPageInfo;
    }
    public TalrelioPostryPageInfo getTalrelioPostryPageInfo(){
        return talrelioPostryPageInfo;
    }

    public void setCount(int count){
        this.count = count;
    }
    public int getCount(){
        return count;
    }

    public void setEdges(List<TalrelioPostryEdgesItem> edges){
        this.edges = edges;
    }
    public List<TalrelioPostryEdgesItem> getEdges(){
        return edges;
    }

    @Override
    public String toString(){
        return
                "EdgeFollowedBy{" +
                        "page_info = '" + talrelioPostryPageInfo + '\'' +
                        ",count = '" + count + '\'' +
                        ",edges = '" + edges + '\'' +
                        "}";
    }
}
