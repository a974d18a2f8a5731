/*
 * Holds a viewer profile decoded from JSON by Gson, with each field tied by @SerializedName to its
 * snake_case key and filled by reflection rather than through the setters. The setters and getters
 * store and return values unchanged, and toString prints all twelve fields under their JSON keys.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryViewer {
	@SerializedName("is_private")
	private boolean isPrivate;

	/**
	 * Typed Object, so it holds whatever Gson makes of the token: null, a String, a Double for a
	 * number or a map for an object.
	 */
	@SerializedName("external_url")
	private Object externalUrl;

	@SerializedName("is_joined_recently")
	private boolean isJoinedRecently;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("has_phone_number")
	private boolean hasPhoneNumber;

	@SerializedName("profile_pic_url_hd")
	private String profilePicUrlHd;

	@SerializedName("biography")
	private String biography;

	@SerializedName("id")
	private String id;

	@SerializedName("profile_pic_url")
	private String profilePicUrl;

	@SerializedName("has_profile_pic")
	private boolean hasProfilePic;

	/**
	 * A String, so a numeric badge count in the JSON is kept as its text, 3 becoming "3"; callers
	 * must parse it before doing arithmetic, and a missing key leaves it null.
	 */
	@SerializedName("badge_count")
	private String badgeCount;

	@SerializedName("username")
	private String username;

	public void setIsPrivate(boolean isPrivate){
		this.isPrivate = isPrivate;
	}

	public boolean isIsPrivate(){
		return isPrivate;
	}

	public void setExternalUrl(Object externalUrl){
		this.externalUrl = externalUrl;
	}

	public Object getExternalUrl(){
		return externalUrl;
	}

	public void setIsJoinedRecently(boolean isJoinedRecently){
		this.isJoinedRecently = isJoinedRecently;
	}

	public boolean isIsJoinedRecently(){
		return isJoinedRecently;
	}

	public void setFullName(String fullName){
		this.fullName = fullName;
	}

	public String getFullName(){
		return fullName;
	}

	public void setHasPhoneNumber(boolean hasPhoneNumber){
		this.hasPhoneNumber = hasPhoneNumber;
	}

	public boolean isHasPhoneNumber(){
		return hasPhoneNumber;
	}

	public void setProfilePicUrlHd(String profilePicUrlHd){
		this.profilePicUrlHd = profilePicUrlHd;
	}

	public String getProfilePicUrlHd(){
		return profilePicUrlHd;
	}

	public void setBiography(String biography){
		this.biography = biography;
	}

	public String getBiography(){
		return biography;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setProfilePicUrl(String profilePicUrl){
		this.profilePicUrl = profilePicUrl;
	}

	public String getProfilePicUrl(){
		return profilePicUrl;
	}

	public void setHasProfilePic(boolean hasProfilePic){
		this.hasProfilePic = hasProfilePic;
	}

	public boolean isHasProfilePic(){
		return hasProfilePic;
	}

	public void setBadgeCount(String badgeCount){
		this.badgeCount = badgeCount;
	}

	public String getBadgeCount(){
		return badgeCount;
	}

	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

	@Override
 	public String toString(){
		// Lists the fields in declaration order as key = 'value' pairs under their JSON keys; a
		// fresh instance gives Viewer{is_private = 'false',external_url = 'null', and so on, with
		// externalUrl printed through its runtime type's toString. The text is not JSON and cannot
		// be parsed back.
		return 
			"Viewer{" + 
			"is_private = '" + isPrivate + '\'' + 
			",external_url = '" + externalUrl + '\'' + 
			",is_joined_recently = '" + isJoinedRecently + '\'' + 
			",full_name = '" + fullName + '\'' + 
			",has_phone_number = '" + hasPhoneNumber + '\'' + 
			",profile_pic_url_hd = '" + profilePicUrlHd + '\'' + 
			",biography = '" + biography + '\'' + 
			",id = '" + id + '\'' + 
			",profile_pic_url = '" + profilePicUrl + '\'' + 
			",has_profile_pic = '" + hasProfilePic + '\'' + 
			",badge_count = '" + badgeCount + '\'' + 
			",username = '" + username + '\'' + 
			"}";
		}
}
