/*
 * Carries the fields of a failed login reply, filled by Gson from the JSON keys named in the
 * annotations and read by callers straight from the public fields, since no getters are declared.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryLoginRealError {

    @SerializedName("two_factor_info")
    public TalrelioPostryTwoFactorInfo talrelioPostryTwoFactorInfo;

    @SerializedName("lock")
    public boolean lock;

    @SerializedName("checkpoint_url")
    public String checkpointUrl;

    @SerializedName("phone_verification_settings")
    public TalrelioPostryVerificationSettings talrelioPostryVerificationSettings;

    @SerializedName("status")
    public String status;

    @SerializedName("two_factor_required")
    public boolean twoFactorRequired;

    @SerializedName("message")
    public String message;

    /**
     * Prints only the checkpoint URL, lock, message and status; the two-factor flag and both
     * nested objects are left out of the text.
     */
    @Override
    public String toString() {
        return
                "RespLoginRealError{" +
                        "checkpoint_url = '" + checkpointUrl + '\'' +
                        ",lock = '" + lock + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
