/*
 * Wraps the auth reply's resp object, which carries the token.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserAuth;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppUserAuth {

    @SerializedName("resp")
    private TalrelioPostryResp talrelioPostryResp;

    public TalrelioPostryResp getTalrelioPostryResp() {
        return talrelioPostryResp;
    }
}
