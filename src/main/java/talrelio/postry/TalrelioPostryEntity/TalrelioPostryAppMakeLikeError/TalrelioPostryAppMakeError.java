/*
 * Reads an error reply whose resp is a single object, unlike the list in
 * TalrelioPostryAppMakeLike.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLikeError;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppMakeError {

    @SerializedName("resp")
    private TalrelioPostryResp talrelioPostryResp;

    public TalrelioPostryResp getTalrelioPostryResp() {
        return talrelioPostryResp;
    }
}
