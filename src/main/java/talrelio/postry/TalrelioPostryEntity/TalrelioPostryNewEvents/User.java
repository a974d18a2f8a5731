/*
 * Holds one user's profile data as parsed by Gson, together with the follow-request and
 * activity-feed objects nested under it. The two nested objects come only from JSON and have
 * getters but no setters, while the profile fields can also be set by hand. Missing keys leave
 * strings and nested objects null and the two viewer flags false.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("edge_follow_requests")
    public TalrelioPostryEdgeFollowRequests talrelioPostryEdgeFollowRequests;

    /**
     * Entry point into the feed chain: activity feed, then its edge list, then each edge's node.
     * Every link can be null when the reply omits its key, so walk the chain with null checks.
     */
    @SerializedName("activity_feed")
    private TalrelioPostryActivityFeed talrelioPostryActivityFeed;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("id")
    private String id;

    /**
     * Read as a separate boolean, independent of followed_by_viewer; the code keeps no rule tying
     * the two together.
     */
    @SerializedName("requested_by_viewer")
    private boolean requestedByViewer;

    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    @SerializedName("followed_by_viewer")
    private boolean followedByViewer;

    @SerializedName("username")
    private String username;

    public TalrelioPostryEdgeFollowRequests getTalrelioPostryEdgeFollowRequests() {
        return talrelioPostryEdgeFollowRequests;
    }

    public TalrelioPostryActivityFeed getTalrelioPostryActivityFeed() {
        return talrelioPostryActivityFeed;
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

    /**
     * Prints the nested follow-request and activity-feed objects through their own toString, so
     * one call can produce the whole feed tree.
     */
    @Override
    public String toString() {
        return
                "User{" +
                        "edge_follow_requests = '" + talrelioPostryEdgeFollowRequests + '\'' +
                        ",activity_feed = '" + talrelioPostryActivityFeed + '\'' +
                        ",full_name = '" + fullName + '\'' +
                        ",id = '" + id + '\'' +
                        ",requested_by_viewer = '" + requestedByViewer + '\'' +
                        ",profile_pic_url = '" + profilePicUrl + '\'' +
                        ",followed_by_viewer = '" + followedByViewer + '\'' +
                        ",username = '" + username + '\'' +
                        "}";
    }
}
