/*
 * Gson target for a purchase reply: token, product id, status, likes, balance and an error
 * message, with toString printing the first four.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppPurchase;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp {

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("productId")
    private String productId;

    @SerializedName("status")
    private String status;

    /**
     * Kept as a String, so a numeric likes value has to be parsed by the caller.
     */
    @SerializedName("likes")
    private String likes;

    /**
     * Public boxed Float with no accessor; it stays null when balance is absent, and toString
     * omits it.
     */
    @SerializedName("balance")
    public Float balance;

    private String error;

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getLikes() {
        return likes;
    }

    @Override
    public String toString() {
        return
                "Resp{" +
                        "purchaseToken = '" + purchaseToken + '\'' +
                        ",productId = '" + productId + '\'' +
                        ",status = '" + status + '\'' +
                        ",likes = '" + likes + '\'' +
                        "}";
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
