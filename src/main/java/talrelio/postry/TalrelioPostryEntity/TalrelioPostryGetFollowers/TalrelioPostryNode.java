/*
 * Describes one follower account as Gson reads it from a "node" object: profile flags, names,
 * picture address, an optional reel and flags for the viewer's relation to the account. Besides
 * the JSON-mapped fields it carries a public timestamp that callers can set, which toString leaves
 * out.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryNode {
    /**
     * Boolean fields read false when their key is absent, so a missing flag cannot be told apart
     * from an explicit false.
     */
    @SerializedName("is_private")
    private boolean isPrivate;

    @SerializedName("full_name")
    private String fullName;

    /**
     * Kept as a String; toHashMap in TalrelioPostryGetFollowers uses it as the map key, so two
     * nodes with equal ids collide there.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("requested_by_viewer")
    private boolean requestedByViewer;

    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    @SerializedName("is_verified")
    private boolean isVerified;

    /**
     * Null when the account has no "reel" key.
     */
    @SerializedName("reel")
    private TalrelioPostryReel talrelioPostryReel;

    @SerializedName("followed_by_viewer")
    private boolean followedByViewer;

    @SerializedName("username")
    private String username;

    /**
     * Has no SerializedName, yet Gson still binds it under the key "timestamp" because it is a
     * non-transient field; with no such key it stays 0.
     */
    public long timestamp =0;

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isIsPrivate() {
        return isPrivate;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setRequestedByViewer(boolean requestedByViewer) {
        this.requestedByViewer = requestedByViewer;
    }

    public boolean isRequestedByViewer() {
        return requestedByViewer;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setIsVerified(boolean isVerified) {
        this.isVerified = isVerified;
    }

    public boolean isIsVerified() {
        return isVerified;
    }

    public void setFollowedByViewer(boolean followedByViewer) {
        this.followedByViewer = followedByViewer;
    }

    public boolean isFollowedByViewer() {
        return followedByViewer;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public void setTalrelioPostryReel(TalrelioPostryReel talrelioPostryReel){
        this.talrelioPostryReel = talrelioPostryReel;
    }

    public TalrelioPostryReel getTalrelioPostryReel(){
        return talrelioPostryReel;
    }

    /**
     * Prints the fields under their JSON key names, each value in single quotes; timestamp is not
     * included.
     */
    @Override
    public String toString() {
        return
                "Node{" +
                        "is_private = '" + isPrivate + '\'' +
                        ",full_name = '" + fullName + '\'' +
                        ",id = '" + id + '\'' +
                        ",requested_by_viewer = '" + requestedByViewer + '\'' +
                        ",profile_pic_url = '" + profilePicUrl + '\'' +
                        ",is_verified = '" + isVerified + '\'' +
                        ",followed_by_viewer = '" + followedByViewer + '\'' +
                        ",username = '" + username + '\'' +
                        ",reel = '" + talrelioPostryReel + '\'' +
                        "}";
    }
}
