/*
 * Holds one user profile decoded from JSON by Gson, each field bound through @SerializedName to
 * its snake_case key and filled by reflection rather than through the setters. Most state sits in
 * private fields with plain setter and getter pairs that store and return values unchanged, while
 * the follow, followed-by and timeline-media edges are public fields that callers read and assign
 * directly. No toString is declared, so printing an instance shows Object's class name and hash,
 * not its contents.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

/**
 * A missing or null key leaves each boolean false, highlightReelCount 0 and every reference field,
 * including the three public edges, null.
 */
public class TalrelioPostryUser {

	@SerializedName("biography")
	private String biography;

	@SerializedName("blocked_by_viewer")
	private boolean blockedByViewer;

	@SerializedName("business_category_name")
	private String businessCategoryName;

	/**
	 * connectedFbPage, externalUrl and externalUrlLinkshimmed are typed Object, so each holds
	 * whatever Gson makes of its token: null, a String, a Double for a number or a map for an
	 * object, and callers must check the type before casting.
	 */
	@SerializedName("connected_fb_page")
	private Object connectedFbPage;

	@SerializedName("country_block")
	private boolean countryBlock;

	@SerializedName("external_url")
	private Object externalUrl;

	@SerializedName("external_url_linkshimmed")
	private Object externalUrlLinkshimmed;

	@SerializedName("followed_by_viewer")
	private boolean followedByViewer;

	@SerializedName("follows_viewer")
	private boolean followsViewer;

	@SerializedName("full_name")
	private String fullName;

	@SerializedName("has_blocked_viewer")
	private boolean hasBlockedViewer;

	@SerializedName("has_channel")
	private boolean hasChannel;

	@SerializedName("has_requested_viewer")
	private boolean hasRequestedViewer;

	/**
	 * An int, so a JSON number outside the signed 32-bit range or with a fractional part makes
	 * Gson fail the parse rather than truncate.
	 */
	@SerializedName("highlight_reel_count")
	private int highlightReelCount;

	/**
	 * Kept as text, so a numeric id arrives as its digits, for example 42 as "42".
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("is_business_account")
	private boolean isBusinessAccount;

	@SerializedName("is_joined_recently")
	private boolean isJoinedRecently;

	@SerializedName("is_private")
	private boolean isPrivate;

	@SerializedName("is_verified")
	private boolean isVerified;

	/**
	 * None of the setters or getters in this class touch the three edge fields below; code must
	 * assign and read them directly, and they stay null until Gson or a caller sets them.
	 */
	@SerializedName("edge_follow")
		public TalrelioPostryEdgeFollow talrelioPostryEdgeFollow;

	@SerializedName("edge_followed_by")
		public TalrelioPostryEdgeFollowedBy talrelioPostryEdgeFollowedBy;

	@SerializedName("edge_owner_to_timeline_media")
		public TalrelioPostryEdgeOwnerToTimelineMedia talrelioPostryEdgeOwnerToTimelineMedia;

	@SerializedName("profile_pic_url")
	private String profilePicUrl;

	@SerializedName("profile_pic_url_hd")
	private String profilePicUrlHd;

	@SerializedName("requested_by_viewer")
	private boolean requestedByViewer;

	@SerializedName("username")
	private String username;

	/**
	 * The field already starts with is, so its accessors become setIsPrivate and isIsPrivate; Gson
	 * binds by field, so these names do not affect parsing.
	 */
	public void setIsPrivate(boolean isPrivate){
		this.isPrivate = isPrivate;
	}

	public boolean isIsPrivate(){
		return isPrivate;
	}

	public void setIsBusinessAccount(boolean isBusinessAccount){
		this.isBusinessAccount = isBusinessAccount;
	}

	public boolean isIsBusinessAccount(){
		return isBusinessAccount;
	}

	public void setHasRequestedViewer(boolean hasRequestedViewer){
		this.hasRequestedViewer = hasRequestedViewer;
	}

	public boolean isHasRequestedViewer(){
		return hasRequestedViewer;
	}

	public void setConnectedFbPage(Object connectedFbPage){
		this.connectedFbPage = connectedFbPage;
	}

	public Object getConnectedFbPage(){
		return connectedFbPage;
	}

	public void setHasChannel(boolean hasChannel){
		this.hasChannel = hasChannel;
	}

	public boolean isHasChannel(){
		return hasChannel;
	}

	public void setFollowedByViewer(boolean followedByViewer){
		this.followedByViewer = followedByViewer;
	}

	public boolean isFollowedByViewer(){
		return followedByViewer;
	}

	public void setExternalUrlLinkshimmed(Object externalUrlLinkshimmed){
		this.externalUrlLinkshimmed = externalUrlLinkshimmed;
	}

	public Object getExternalUrlLinkshimmed(){
		return externalUrlLinkshimmed;
	}

	public void setExternalUrl(Object externalUrl){
		this.externalUrl = externalUrl;
	}

	public Object getExternalUrl(){
		return externalUrl;
	}

	public void setBusinessCategoryName(String businessCategoryName){
		this.businessCategoryName = businessCategoryName;
	}

	public String getBusinessCategoryName(){
		return businessCategoryName;
	}

	public void setProfilePicUrlHd(String profilePicUrlHd){
		this.profilePicUrlHd = profilePicUrlHd;
	}

	public String getProfilePicUrlHd(){
		return profilePicUrlHd;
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

	public void setFollowsViewer(boolean followsViewer){
		this.followsViewer = followsViewer;
	}

	public boolean isFollowsViewer(){
		return followsViewer;
	}

	public void setBlockedByViewer(boolean blockedByViewer){
		this.blockedByViewer = blockedByViewer;
	}

	public boolean isBlockedByViewer(){
		return blockedByViewer;
	}

	public void setBiography(String biography){
		this.biography = biography;
	}

	public String getBiography(){
		return biography;
	}

	public void setIsVerified(boolean isVerified){
		this.isVerified = isVerified;
	}

	public boolean isIsVerified(){
		return isVerified;
	}

	public void setHasBlockedViewer(boolean hasBlockedViewer){
		this.hasBlockedViewer = hasBlockedViewer;
	}

	public boolean isHasBlockedViewer(){
		return hasBlockedViewer;
	}

	public void setCountryBlock(boolean countryBlock){
		this.countryBlock = countryBlock;
	}

	public boolean isCountryBlock(){
		return countryBlock;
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

	public void setHighlightReelCount(int highlightReelCount){
		this.highlightReelCount = highlightReelCount;
	}

	public int getHighlightReelCount(){
		return highlightReelCount;
	}

	/**
	 * Stored as given: nothing here rejects a null or empty username or ties it to id or fullName.
	 */
	public void setUsername(String username){
		this.username = username;
	}

	public String getUsername(){
		return username;
	}

}
