/*
 * Describes one liker account with the same JSON keys as the followers node, read by Gson into
 * separate likers-package types, so the two node classes are not interchangeable, and this one has
 * no timestamp field.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryNode{

	/**
	 * Absent boolean keys leave false, the same as an explicit false.
	 */
	@SerializedName("is_private")
	private boolean isPrivate;

	@SerializedName("full_name")
	private String fullName;

	/**
	 * Stored as text, not a number, so ids are compared as strings.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("requested_by_viewer")
	private boolean requestedByViewer;

	/**
	 * Kept as the raw address string from the JSON; nothing here checks it.
	 */
	@SerializedName("profile_pic_url")
	private String profilePicUrl;

	@SerializedName("is_verified")
	private boolean isVerified;

	/**
	 * Points to the likers-package reel and is null when the account has no "reel" key.
	 */
	@SerializedName("reel")
	private TalrelioPostryReel talrelioPostryReel;

	@SerializedName("followed_by_viewer")
	private boolean followedByViewer;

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

	public void setProfilePicUrl(String profilePicUrl){
		this.profilePicUrl = profilePicUrl;
	}

	public String getProfilePicUrl(){
		return profilePicUrl;
	}

	public void setIsVerified(boolean isVerified){
		this.isVerified = isVerified;
	}

	public boolean isIsVerified(){
		return isVerified;
	}

	public void setFollowedByViewer(boolean followedByViewer){
		this.followedByViewer = followedByViewer;
	}

	public boolean isFollowedByViewer(){
		return followedByViewer;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

	public void setTalrelioPostryReel(TalrelioPostryReel talrelioPostryReel){
		this.talrelioPostryReel = talrelioPostryReel;
	}

	public TalrelioPostryReel getTalrelioPostryReel(){
		return talrelioPostryReel;
	}

	/**
	 * Uses the JSON key names as labels and quotes every value, so false and null appear as
	 * 'false' and 'null'.
	 */
	@Override
 	public String toString(){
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
