/*
 * Query variables for one followers page: include_reel false, fetch_mutual true and 50 entries per
 * page unless changed.
 */
package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry;

import com.google.gson.annotations.SerializedName;

public class ParamsFollowersTalrelioPostry {

    @SerializedName("include_reel")
    public boolean includeReel = false;
    @SerializedName("fetch_mutual")
    public boolean fetchMutual = true;
    @SerializedName("first")
    public int first = 50;
    @SerializedName("id")
    public String id;

    /**
     * Leaves id null; Gson drops null fields from output unless serializeNulls is enabled.
     */
    public ParamsFollowersTalrelioPostry() { }

    /**
     * Only id is set here; the other fields keep their initialisers.
     */
    public ParamsFollowersTalrelioPostry(String _id) {
        this.id = _id;
    }
}
