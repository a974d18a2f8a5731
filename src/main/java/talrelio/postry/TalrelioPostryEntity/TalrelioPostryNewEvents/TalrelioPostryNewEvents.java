/*
 * Top-level holder for a parsed events reply: Gson fills the single public field from the graphql
 * key, and toString prints it nested.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryNewEvents {

    @SerializedName("graphql")
    public TalrelioPostryGraphql talrelioPostryGraphql;

    @Override
    public String toString() {
        return
                "RespNewEvents{" +
                        "graphql = '" + talrelioPostryGraphql + '\'' +
                        "}";
    }
}
