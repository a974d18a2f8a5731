/*
 * Keeps only the token string; null when the reply has none.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserAuth;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }
}
