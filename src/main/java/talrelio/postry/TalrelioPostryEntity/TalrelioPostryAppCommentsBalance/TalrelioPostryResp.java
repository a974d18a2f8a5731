/*
 * Holds a balance reply parsed by Gson: balance is boxed, so a missing key stays null, while a
 * missing error_code reads 0.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsBalance;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp {
    @SerializedName("balance")
    private Float balance;
    @SerializedName("error_code")
    public int errorCode;

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public Float getBalance() {
        return balance;
    }

}
