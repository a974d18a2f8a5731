/*
 * Keeps only the status string of the like reply; null when missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryLikeInstagram;

import com.google.gson.annotations.SerializedName;

/**
 * The photo service's reply to a like.
 */
public class TalrelioPostryLikeInstagram {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
