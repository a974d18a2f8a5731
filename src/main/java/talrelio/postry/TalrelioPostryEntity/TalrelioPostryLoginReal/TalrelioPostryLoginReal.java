/*
 * Holds the parsed reply of a login request: Gson fills each private field from the JSON key named
 * in its annotation, and callers read the outcome through the getters. Keys missing from the reply
 * leave booleans false and strings null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginReal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryLoginReal {

    @SerializedName("authenticated")
    private boolean authenticated;

    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("oneTapPrompt")
    private boolean oneTapPrompt;

    /**
     * Gson reads this key as a boolean, so the reply must carry true or false here; an absent key
     * reads as false, the same as a real false.
     */
    @SerializedName("user")
    private boolean user;

    @SerializedName("userId")
    private String userId;

    @SerializedName("status")
    private String status;

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    public void setOneTapPrompt(boolean oneTapPrompt) {
        this.oneTapPrompt = oneTapPrompt;
    }

    public boolean isOneTapPrompt() {
        return oneTapPrompt;
    }

    public void setUser(boolean user) {
        this.user = user;
    }

    public boolean isUser() {
        return user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
