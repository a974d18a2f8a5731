/*
 * Wraps the purchase reply; null when the resp key is missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppPurchase;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppPurchase {

    @SerializedName("resp")
    private TalrelioPostryResp talrelioPostryResp;

    public TalrelioPostryResp getTalrelioPostryResp() {
        return talrelioPostryResp;
    }
}
