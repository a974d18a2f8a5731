/*
 * Maps the JSON object that describes one account: its identity strings plus flags about its
 * relation to the viewer. Gson fills the fields by key through reflection, and the setters are not
 * involved in parsing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryOwner{

	/**
	 * Each boolean here is a primitive, so a key missing from the JSON reads as false. Callers
	 * cannot tell "absent" from "false".
	 */
	@SerializedName("is_private")
	private boolean isPrivate;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("is_unpublished")
	private boolean isUnpublished;

	@SerializedName("blocked_by_viewer")
	private boolean blockedByViewer;

	/**
	 * Held as a String, so Gson takes a JSON string as is, and an id sent as a bare number is also
	 * read into text.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("requested_by_viewer")
	private boolean requestedByViewer;

	@SerializedName("is_verified")
	private boolean isVerified;

	@SerializedName("profile_pic_url")
	private String profilePicUrl;

	@SerializedName("followed_by_viewer")
	private boolean followedByViewer;

	@SerializedName("has_blocked_viewer")
	private boolean hasBlockedViewer;

	@SerializedName("username")
	private String username;

	public void setIsPrivate(boolean isPrivate){
		this.isPrivate = isPrivate;
	}

	public boolean isIsPrivate(){
		return isPrivate;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setIsUnpublished(boolean isUnpublished){
		this.isUnpublished = isUnpublished;
	}

	public boolean isIsUnpublished(){
		return isUnpublished;
	}

	public void setBlockedByViewer(boolean blockedByViewer){
		this.blockedByViewer = blockedByViewer;
	}

	public boolean isBlockedByViewer(){
		return blockedByViewer;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setRequestedByViewer(boolean requestedByViewer){
		this.requestedByViewer = requestedByViewer;
	}

	public boolean isRequestedByViewer(){
		return requestedByViewer;
	}

	public void setIsVerified(boolean isVerified){
		this.isVerified = isVerified;
	}

	public boolean isIsVerified(){
		return isVerified;
	}

	public void setProfilePicUrl(String profilePicUrl){
		this.profilePicUrl = profilePicUrl;
	}

	public String getProfilePicUrl(){
		return profilePicUrl;
	}

	public void setFollowedByViewer(boolean followedByViewer){
		this.followedByViewer = followedByViewer;
	}

	public boolean isFollowedByViewer(){
		return followedByViewer;
	}

	public void setHasBlockedViewer(boolean hasBlockedViewer){
		this.hasBlockedViewer = hasBlockedViewer;
	}

	public boolean isHasBlockedViewer(){
		return hasBlockedViewer;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

	@Override
 	public String toString(){
		// Each value is printed under its JSON key name and wrapped in quotes, so null strings
		// appear as 'null'.
		return 
			"Owner{" + 
			"is_private = '" + isPrivate + '\'' + 
			",full_name = '" + fullName + '\'' + 
			",is_unpublished = '" + isUnpublished + '\'' + 
			",blocked_by_viewer = '" + blockedByViewer + '\'' + 
			",id = '" + id + '\'' + 
			",requested_by_viewer = '" + requestedByViewer + '\'' + 
			",is_verified = '" + isVerified + '\'' + 
			",profile_pic_url = '" + profilePicUrl + '\'' + 
			",followed_by_viewer = '" + followedByViewer + '\'' + 
			",has_blocked_viewer = '" + hasBlockedViewer + '\'' + 
			",username = '" + username + '\'' + 
			"}";
		}
}
