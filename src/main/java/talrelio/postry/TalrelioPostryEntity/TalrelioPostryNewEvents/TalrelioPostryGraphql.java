/*
 * Reads the user object under graphql; null when absent.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryGraphql {

    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
