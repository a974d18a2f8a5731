/*
 * Holds one media record decoded from JSON by Gson, each field bound through @SerializedName to
 * the snake_case key it is read from and written to. Gson builds the object with the implicit
 * no-argument constructor and fills the fields by reflection, so the setters serve only code that
 * builds or edits an instance by hand. Nested parts such as the owner, dimensions, location and
 * the comment, like, caption and tag edges are typed with sibling classes, and the display
 * resources arrive as a list. toString writes every field back out under its JSON key.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A key absent from the JSON, or given as null, leaves its field at the Java default: false for
 * each boolean, 0 for takenAtTimestamp and null for every reference field, so code reading nested
 * parts must check for null.
 */
public class TalrelioPostryShortcodeMedia {

	/**
	 * Only the annotation string ties a field to its JSON key; the Java name can be renamed
	 * freely, but editing the string makes Gson skip the old key and leave the field at its
	 * default.
	 */
	@SerializedName("display_url")
	private String displayUrl;

	@SerializedName("tracking_token")
	private String trackingToken;

	@SerializedName("viewer_has_liked")
	private boolean viewerHasLiked;

	/**
	 * The value under the double-underscore key is kept as whatever string the JSON holds; nothing
	 * here checks it against isVideo or limits it to a fixed set of kinds.
	 */
	@SerializedName("__typename")
	private String typename;

	@SerializedName("viewer_has_saved")
	private boolean viewerHasSaved;

	@SerializedName("viewer_has_saved_to_collection")
	private boolean viewerHasSavedToCollection;

	/**
	 * Each edge_* key, like this one, decodes into its own wrapper class; a missing or null key
	 * leaves the wrapper null, so reading anything inside it needs a null check first.
	 */
	@SerializedName("edge_web_media_to_related_media")
	private TalrelioPostryEdgeWebMediaToRelatedMedia talrelioPostryEdgeWebMediaToRelatedMedia;

	@SerializedName("shortcode")
	private String shortcode;

	@SerializedName("should_log_client_event")
	private boolean shouldLogClientEvent;

	/**
	 * Declared as Object, so Gson picks the runtime type from the JSON token: null stays null, a
	 * string becomes a String, a number a Double and an object a map of its keys, so callers must
	 * test the type before casting.
	 */
	@SerializedName("gating_info")
	private Object gatingInfo;

	/**
	 * Kept as text, so a numeric id in the JSON is stored as its digits (123 becomes "123")
	 * without passing through a number type that could round it.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("comments_disabled")
	private boolean commentsDisabled;

	@SerializedName("edge_media_preview_like")
	private TalrelioPostryEdgeMediaPreviewLike talrelioPostryEdgeMediaPreviewLike;

	@SerializedName("owner")
	private TalrelioPostryOwner talrelioPostryOwner;

	@SerializedName("has_ranked_comments")
	private boolean hasRankedComments;

	/**
	 * An int, so the value must fit the signed 32-bit range up to 2147483647; a JSON number beyond
	 * it, or one with a fractional part such as 1.5, makes Gson fail the whole parse instead of
	 * truncating.
	 */
	@SerializedName("taken_at_timestamp")
	private int takenAtTimestamp;

	/**
	 * Because the field itself starts with is, its accessors come out as setIsAd and isIsAd; Gson
	 * binds by field, so these names do not affect parsing, and isVideo follows the same pattern.
	 */
	@SerializedName("is_ad")
	private boolean isAd;

	@SerializedName("accessibility_caption")
	private String accessibilityCaption;

	@SerializedName("edge_media_to_parent_comment")
	private TalrelioPostryEdgeMediaToParentComment talrelioPostryEdgeMediaToParentComment;

	@SerializedName("edge_media_preview_comment")
	private TalrelioPostryEdgeMediaPreviewComment talrelioPostryEdgeMediaPreviewComment;

	@SerializedName("edge_media_to_sponsor_user")
	private TalrelioPostryEdgeMediaToSponsorUser talrelioPostryEdgeMediaToSponsorUser;

	@SerializedName("edge_media_to_tagged_user")
	private TalrelioPostryEdgeMediaToTaggedUser talrelioPostryEdgeMediaToTaggedUser;

	/**
	 * Gson fills this with items in JSON order, gives an empty list for [], and leaves null when
	 * the key is absent or null.
	 */
	@SerializedName("display_resources")
	private List<TalrelioPostryDisplayResourcesItem> displayResources;

	@SerializedName("viewer_can_reshare")
	private boolean viewerCanReshare;

	@SerializedName("is_video")
	private boolean isVideo;

	@SerializedName("media_preview")
	private String mediaPreview;

	@SerializedName("caption_is_edited")
	private boolean captionIsEdited;

	/**
	 * Location carries no import, so it resolves to a class in this same package; it stays null
	 * when the JSON has no location.
	 */
	@SerializedName("location")
	private Location location;

	@SerializedName("edge_media_to_caption")
	private TalrelioPostryEdgeMediaToCaption talrelioPostryEdgeMediaToCaption;

	@SerializedName("dimensions")
	private TalrelioPostryDimensions talrelioPostryDimensions;

	@SerializedName("viewer_in_photo_of_you")
	private boolean viewerInPhotoOfYou;

	public void setDisplayUrl(String displayUrl){
		this.displayUrl = displayUrl;
	}

	public String getDisplayUrl(){
		return displayUrl;
	}

	public void setTrackingToken(String trackingToken){
		this.trackingToken = trackingToken;
	}

	public String getTrackingToken(){
		return trackingToken;
	}

	public void setViewerHasLiked(boolean viewerHasLiked){
		this.viewerHasLiked = viewerHasLiked;
	}

	public boolean isViewerHasLiked(){
		return viewerHasLiked;
	}

	public void setTypename(String typename){
		this.typename = typename;
	}

	public String getTypename(){
		return typename;
	}

	public void setViewerHasSaved(boolean viewerHasSaved){
		this.viewerHasSaved = viewerHasSaved;
	}

	public boolean isViewerHasSaved(){
		return viewerHasSaved;
	}

	public void setViewerHasSavedToCollection(boolean viewerHasSavedToCollection){
		this.viewerHasSavedToCollection = viewerHasSavedToCollection;
	}

	public boolean isViewerHasSavedToCollection(){
		return viewerHasSavedToCollection;
	}

	public void setTalrelioPostryEdgeWebMediaToRelatedMedia(TalrelioPostryEdgeWebMediaToRelatedMedia talrelioPostryEdgeWebMediaToRelatedMedia){
		this.talrelioPostryEdgeWebMediaToRelatedMedia = talrelioPostryEdgeWebMediaToRelatedMedia;
	}

	public TalrelioPostryEdgeWebMediaToRelatedMedia getTalrelioPostryEdgeWebMediaToRelatedMedia(){
		return talrelioPostryEdgeWebMediaToRelatedMedia;
	}

	public void setShortcode(String shortcode){
		this.shortcode = shortcode;
	}

	public String getShortcode(){
		return shortcode;
	}

	public void setShouldLogClientEvent(boolean shouldLogClientEvent){
		this.shouldLogClientEvent = shouldLogClientEvent;
	}

	public boolean isShouldLogClientEvent(){
		return shouldLogClientEvent;
	}

	/**
	 * Accepts any object; toString later prints it through that object's own toString.
	 */
	public void setGatingInfo(Object gatingInfo){
		this.gatingInfo = gatingInfo;
	}

	public Object getGatingInfo(){
		return gatingInfo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setCommentsDisabled(boolean commentsDisabled){
		this.commentsDisabled = commentsDisabled;
	}

	public boolean isCommentsDisabled(){
		return commentsDisabled;
	}

	public void setTalrelioPostryEdgeMediaPreviewLike(TalrelioPostryEdgeMediaPreviewLike talrelioPostryEdgeMediaPreviewLike){
		this.talrelioPostryEdgeMediaPreviewLike = talrelioPostryEdgeMediaPreviewLike;
	}

	public TalrelioPostryEdgeMediaPreviewLike getTalrelioPostryEdgeMediaPreviewLike(){
		return talrelioPostryEdgeMediaPreviewLike;
	}

	public void setTalrelioPostryOwner(TalrelioPostryOwner TalrelioPostryowner){
		this.talrelioPostryOwner = TalrelioPostryowner;
	}

	public TalrelioPostryOwner getTalrelioPostryOwner(){
		return talrelioPostryOwner;
	}

	public void setHasRankedComments(boolean hasRankedComments){
		this.hasRankedComments = hasRankedComments;
	}

	public boolean isHasRankedComments(){
		return hasRankedComments;
	}

	/**
	 * No range or sign check is made; any int, including 0 or a negative, is stored as given.
	 */
	public void setTakenAtTimestamp(int takenAtTimestamp){
		this.takenAtTimestamp = takenAtTimestamp;
	}

	public int getTakenAtTimestamp(){
		return takenAtTimestamp;
	}

	public void setIsAd(boolean isAd){
		this.isAd = isAd;
	}

	public boolean isIsAd(){
		return isAd;
	}

	public void setAccessibilityCaption(String accessibilityCaption){
		this.accessibilityCaption = accessibilityCaption;
	}

	public String getAccessibilityCaption(){
		return accessibilityCaption;
	}

	public void setTalrelioPostryEdgeMediaToParentComment(TalrelioPostryEdgeMediaToParentComment talrelioPostryEdgeMediaToParentComment){
		this.talrelioPostryEdgeMediaToParentComment = talrelioPostryEdgeMediaToParentComment;
	}

	public TalrelioPostryEdgeMediaToParentComment getTalrelioPostryEdgeMediaToParentComment(){
		return talrelioPostryEdgeMediaToParentComment;
	}

	public void setTalrelioPostryEdgeMediaPreviewComment(TalrelioPostryEdgeMediaPreviewComment talrelioPostryEdgeMediaPreviewComment){
		this.talrelioPostryEdgeMediaPreviewComment = talrelioPostryEdgeMediaPreviewComment;
	}

	public TalrelioPostryEdgeMediaPreviewComment getTalrelioPostryEdgeMediaPreviewComment(){
		return talrelioPostryEdgeMediaPreviewComment;
	}

	public void setTalrelioPostryEdgeMediaToSponsorUser(TalrelioPostryEdgeMediaToSponsorUser talrelioPostryEdgeMediaToSponsorUser){
		this.talrelioPostryEdgeMediaToSponsorUser = talrelioPostryEdgeMediaToSponsorUser;
	}

	public TalrelioPostryEdgeMediaToSponsorUser getTalrelioPostryEdgeMediaToSponsorUser(){
		return talrelioPostryEdgeMediaToSponsorUser;
	}

	public void setTalrelioPostryEdgeMediaToTaggedUser(TalrelioPostryEdgeMediaToTaggedUser talrelioPostryEdgeMediaToTaggedUser){
		this.talrelioPostryEdgeMediaToTaggedUser = talrelioPostryEdgeMediaToTaggedUser;
	}

	public TalrelioPostryEdgeMediaToTaggedUser getTalrelioPostryEdgeMediaToTaggedUser(){
		return talrelioPostryEdgeMediaToTaggedUser;
	}

	/**
	 * Stores the caller's list reference without copying, so later changes through either
	 * reference show up in both places.
	 */
	public void setDisplayResources(List<TalrelioPostryDisplayResourcesItem> displayResources){
		this.displayResources = displayResources;
	}

	/**
	 * Returns the stored list itself, which may be null, so callers editing it change this object.
	 */
	public List<TalrelioPostryDisplayResourcesItem> getDisplayResources(){
		return displayResources;
	}

	public void setViewerCanReshare(boolean viewerCanReshare){
		this.viewerCanReshare = viewerCanReshare;
	}

	public boolean isViewerCanReshare(){
		return viewerCanReshare;
	}

	public void setIsVideo(boolean isVideo){
		this.isVideo = isVideo;
	}

	public boolean isIsVideo(){
		return isVideo;
	}

	public void setMediaPreview(String mediaPreview){
		this.mediaPreview = mediaPreview;
	}

	public String getMediaPreview(){
		return mediaPreview;
	}

	public void setCaptionIsEdited(boolean captionIsEdited){
		this.captionIsEdited = captionIsEdited;
	}

	public boolean isCaptionIsEdited(){
		return captionIsEdited;
	}

	/**
	 * Accepts null, which clears the location; toString then prints location = 'null'.
	 */
	public void setLocation(Location talrelioPostryLocation){
		this.location = talrelioPostryLocation;
	}

	public Location getLocation(){
		return location;
	}

	public void setTalrelioPostryEdgeMediaToCaption(TalrelioPostryEdgeMediaToCaption talrelioPostryEdgeMediaToCaption){
		this.talrelioPostryEdgeMediaToCaption = talrelioPostryEdgeMediaToCaption;
	}

	public TalrelioPostryEdgeMediaToCaption getTalrelioPostryEdgeMediaToCaption(){
		return talrelioPostryEdgeMediaToCaption;
	}

	public void setTalrelioPostryDimensions(TalrelioPostryDimensions talrelioPostryDimensions){
		this.talrelioPostryDimensions = talrelioPostryDimensions;
	}

	public TalrelioPostryDimensions getTalrelioPostryDimensions(){
		return talrelioPostryDimensions;
	}

	public void setViewerInPhotoOfYou(boolean viewerInPhotoOfYou){
		this.viewerInPhotoOfYou = viewerInPhotoOfYou;
	}

	public boolean isViewerInPhotoOfYou(){
		return viewerInPhotoOfYou;
	}

	@Override
 	public String toString(){
		// Builds one line listing every field in declaration order as key = 'value' under its JSON
		// key, not its Java name. Null fields print as 'null', booleans as 'true' or 'false', and
		// the nested objects and list through their own toString, so how much detail appears
		// depends on those classes. A fresh instance starts ShortcodeMedia{display_url =
		// 'null',tracking_token = 'null',viewer_has_liked = 'false'. The text is not JSON, so Gson
		// cannot read it back.
		return 
			"ShortcodeMedia{" + 
			"display_url = '" + displayUrl + '\'' + 
			",tracking_token = '" + trackingToken + '\'' + 
			",viewer_has_liked = '" + viewerHasLiked + '\'' + 
			",__typename = '" + typename + '\'' + 
			",viewer_has_saved = '" + viewerHasSaved + '\'' + 
			",viewer_has_saved_to_collection = '" + viewerHasSavedToCollection + '\'' + 
			",edge_web_media_to_related_media = '" + talrelioPostryEdgeWebMediaToRelatedMedia + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			",should_log_client_event = '" + shouldLogClientEvent + '\'' + 
			",gating_info = '" + gatingInfo + '\'' + 
			",id = '" + id + '\'' + 
			",comments_disabled = '" + commentsDisabled + '\'' + 
			",edge_media_preview_like = '" + talrelioPostryEdgeMediaPreviewLike + '\'' + 
			",owner = '" + talrelioPostryOwner + '\'' + 
			",has_ranked_comments = '" + hasRankedComments + '\'' + 
			",taken_at_timestamp = '" + takenAtTimestamp + '\'' + 
			",is_ad = '" + isAd + '\'' + 
			",accessibility_caption = '" + accessibilityCaption + '\'' + 
			",edge_media_to_parent_comment = '" + talrelioPostryEdgeMediaToParentComment + '\'' + 
			",edge_media_preview_comment = '" + talrelioPostryEdgeMediaPreviewComment + '\'' + 
			",edge_media_to_sponsor_user = '" + talrelioPostryEdgeMediaToSponsorUser + '\'' + 
			",edge_media_to_tagged_user = '" + talrelioPostryEdgeMediaToTaggedUser + '\'' + 
			",display_resources = '" + displayResources + '\'' + 
			",viewer_can_reshare = '" + viewerCanReshare + '\'' + 
			",is_video = '" + isVideo + '\'' + 
			",media_preview = '" + mediaPreview + '\'' + 
			",caption_is_edited = '" + captionIsEdited + '\'' + 
			",location = '" + location + '\'' + 
			",edge_media_to_caption = '" + talrelioPostryEdgeMediaToCaption + '\'' + 
			",dimensions = '" + talrelioPostryDimensions + '\'' + 
			",viewer_in_photo_of_you = '" + viewerInPhotoOfYou + '\'' + 
			"}";
		}
}
