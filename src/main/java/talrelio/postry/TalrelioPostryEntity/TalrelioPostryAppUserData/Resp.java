/*
 * Holds a two-field response: Gson fills balanceStatus from "balance_status" and status from
 * "status", and the setters and getters only copy those values in and out.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppUserData;

import com.google.gson.annotations.SerializedName;

public class Resp {
    @SerializedName("balance_status")
    private int balanceStatus;

    @SerializedName("status")
    private String status;

    public void setBalanceStatus(int balanceStatus){
        this.balanceStatus = balanceStatus;
    }
    public int getBalanceStatus(){
        return balanceStatus;
    }

    public void setStatus(String status){
        this.status = status;
    }
    public String getStatus(){
        return status;
    }

    /**
     * Every value is wrapped in single quotes, even the int, and a missing status prints as null.
     */
    @Override
    public String toString(){
        return
                "Resp{" +
                        "balance_status = '" + balanceStatus + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
