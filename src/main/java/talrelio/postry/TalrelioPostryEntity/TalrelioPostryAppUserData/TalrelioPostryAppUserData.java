/*
 * Wraps the resp object of the user-data reply.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppUserData {

    @SerializedName("resp")
    private Resp resp;

    public Resp getResp() {
        return resp;
    }
}
