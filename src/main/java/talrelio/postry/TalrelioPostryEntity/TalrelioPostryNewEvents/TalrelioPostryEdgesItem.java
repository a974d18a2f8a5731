/*
 * Wraps one element of the edges array; its only content is the node object Gson parses from the
 * node key, reachable through the public field or the getter.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryEdgesItem {

    @SerializedName("node")
    public TalrelioPostryNode talrelioPostryNode;

    public TalrelioPostryNode getTalrelioPostryNode() {
        return talrelioPostryNode;
    }

    @Override
    public String toString() {
        return
                "EdgesItem{" +
                        "node = '" + talrelioPostryNode + '\'' +
                        "}";
    }
}
