/*
 * Wraps the resp object of the init reply; only its token field is read.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppLikesInit {

    @SerializedName("resp")
    private TalrelioPostryResp talrelioPostryResp;

    public TalrelioPostryResp getTalrelioPostryResp() {
        return talrelioPostryResp;
    }
}
