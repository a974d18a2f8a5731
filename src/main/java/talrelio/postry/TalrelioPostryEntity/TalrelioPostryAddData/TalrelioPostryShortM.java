/*
 * Holds one post's media record as Gson fills it from the "shortcode_media" object: strings and
 * flags are copied straight from JSON, nested records hold the owner, the dimensions and the edge
 * lists, and raw Object values hold keys whose shape the class does not fix. Gson writes the
 * fields by reflection, so the setters and getters serve other callers only. A key absent from the
 * JSON leaves its field at null, false or 0, and toString prints every field under its JSON key,
 * recursing into the nested records.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryShortM{

	/**
	 * Stored exactly as the JSON string gives it. Nothing here checks or parses it as a URL, and
	 * null means the key was absent or null.
	 */
	@SerializedName("display_url")
	private String displayUrl;

	@SerializedName("dimensions")
	private TalrelioPostryDim talrelioPostryDim;

	@SerializedName("tracking_token")
	private String trackingToken;

	/**
	 * Primitive booleans such as this one read false both when the key is false and when it is
	 * absent, so callers cannot tell the two cases apart.
	 */
	@SerializedName("viewer_has_liked")
	private boolean viewerHasLiked;

	/**
	 * Only the annotation string binds the "__typename" key to this field. Renaming the field
	 * keeps the mapping, while editing the string breaks it.
	 */
	@SerializedName("__typename")
	private String typename;

	@SerializedName("viewer_has_saved")
	private boolean viewerHasSaved;

	@SerializedName("owner")
	private TalrelioPostryOwner talrelioPostryOwner;

	@SerializedName("shortcode")
	private String shortcode;

	/**
	 * Typed Object, so Gson picks the Java type from the JSON value. By default a JSON object
	 * becomes a Map, an array a List, a number a Double and a string a String, and null stays
	 * null. The other Object fields below work the same way, so callers must test the type before
	 * casting.
	 */
	@SerializedName("gating_info")
	private Object gatingInfo;

	/**
	 * Kept as a String. Gson also reads a JSON number into a String as its digit text, so an id
	 * like 2345678901234567890 keeps every digit instead of passing through double.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("fact_check_information")
	private Object factCheckInformation;

	@SerializedName("comments_disabled")
	private boolean commentsDisabled;

	@SerializedName("fact_check_overall_rating")
	private Object factCheckOverallRating;

	/**
	 * The field name itself begins with "is", so the accessors are named setIsAd and isIsAd. Gson
	 * binds through the annotation and never calls them.
	 */
	@SerializedName("is_ad")
	private boolean isAd;

	@SerializedName("viewer_has_saved_to_collection")
	private boolean viewerHasSavedToCollection;

	@SerializedName("has_ranked_comments")
	private boolean hasRankedComments;

	/**
	 * Held as an int, so the JSON number must lie between -2147483648 and 2147483647. A larger
	 * value makes Gson throw during parsing rather than wrap around. No unit conversion happens
	 * here, and 0 means the key was absent.
	 */
	@SerializedName("taken_at_timestamp")
	private int takenAtTimestamp;

	@SerializedName("accessibility_caption")
	private String accessibilityCaption;

	/**
	 * Copied as the raw JSON string; this class neither decodes nor checks it.
	 */
	@SerializedName("media_preview")
	private String mediaPreview;

	/**
	 * Null when the key is absent and an empty list when the JSON gives []. The getter hands out
	 * this same list, so changes a caller makes show up in this object.
	 */
	@SerializedName("display_resources")
	private List<TalrelioPostryResourcesItem> displayResources;

	/**
	 * Object-typed like gatingInfo; a missing key and a JSON null both leave null.
	 */
	@SerializedName("location")
	private Object location;

	/**
	 * The nested edge objects stay null when their keys are absent. A chained call such as
	 * getTalrelioPostryEdgePreviewLike().getCount() can therefore throw.
	 */
	@SerializedName("edge_media_preview_like")
	private TalrelioPostryEdgePreviewLike talrelioPostryEdgePreviewLike;

	@SerializedName("edge_media_to_tagged_user")
	private TalrelioPostryEdgeToTaggedUser talrelioPostryEdgeToTaggedUser;

	@SerializedName("viewer_can_reshare")
	private boolean viewerCanReshare;

	/**
	 * Unlike the preview records, this one carries page_info besides count and edges, so it is
	 * where a caller checks whether the comment list continues.
	 */
	@SerializedName("edge_media_to_parent_comment")
	private TalrelioPostryToParentComment talrelioPostryToParentComment;

	@SerializedName("edge_media_to_sponsor_user")
	private TalrelioPostryMediaToSponsorUser talrelioPostryMediaToSponsorUser;

	@SerializedName("edge_web_media_to_related_media")
	private TalrelioPostryToRelated talrelioPostryToRelated;

	@SerializedName("is_video")
	private boolean isVideo;

	/**
	 * Has the same count-plus-edges shape as edge_media_preview_like, and its count comes from
	 * JSON rather than from the list size.
	 */
	@SerializedName("edge_media_preview_comment")
	private TalrelioPostryEdgePreviewComment talrelioPostryEdgePreviewComment;

	@SerializedName("caption_is_edited")
	private boolean captionIsEdited;

	@SerializedName("edge_media_to_caption")
	private TalrelioPostryEdgeToCaption talrelioPostryEdgeToCaption;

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

	public void setTalrelioPostryToRelated(TalrelioPostryToRelated talrelioPostryToRelated){
		this.talrelioPostryToRelated = talrelioPostryToRelated;
	}

	public TalrelioPostryToRelated getTalrelioPostryToRelated(){
		return talrelioPostryToRelated;
	}

	public void setShortcode(String shortcode){
		this.shortcode = shortcode;
	}

	public String getShortcode(){
		return shortcode;
	}

	public void setGatingInfo(Object gatingInfo){
		this.gatingInfo = gatingInfo;
	}

	/**
	 * Returns the raw parsed value with no conversion; the field's comment lists which Java types
	 * it can be.
	 */
	public Object getGatingInfo(){
		return gatingInfo;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setFactCheckInformation(Object factCheckInformation){
		this.factCheckInformation = factCheckInformation;
	}

	public Object getFactCheckInformation(){
		return factCheckInformation;
	}

	public void setCommentsDisabled(boolean commentsDisabled){
		this.commentsDisabled = commentsDisabled;
	}

	public boolean isCommentsDisabled(){
		return commentsDisabled;
	}

	public void setFactCheckOverallRating(Object factCheckOverallRating){
		this.factCheckOverallRating = factCheckOverallRating;
	}

	public Object getFactCheckOverallRating(){
		return factCheckOverallRating;
	}

	public void setTalrelioPostryEdgePreviewLike(TalrelioPostryEdgePreviewLike talrelioPostryEdgePreviewLike){
		this.talrelioPostryEdgePreviewLike = talrelioPostryEdgePreviewLike;
	}

	public TalrelioPostryEdgePreviewLike getTalrelioPostryEdgePreviewLike(){
		return talrelioPostryEdgePreviewLike;
	}

	public void setTalrelioPostryOwner(TalrelioPostryOwner talrelioPostryOwner){
		this.talrelioPostryOwner = talrelioPostryOwner;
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

	public void setTakenAtTimestamp(int takenAtTimestamp){
		this.takenAtTimestamp = takenAtTimestamp;
	}

	/**
	 * Returns the value exactly as parsed. Widen it to long before multiplying, because 2000000000
	 * * 1000 overflows int.
	 */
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

	public void setTalrelioPostryToParentComment(TalrelioPostryToParentComment talrelioPostryToParentComment){
		this.talrelioPostryToParentComment = talrelioPostryToParentComment;
	}

	public TalrelioPostryToParentComment getTalrelioPostryToParentComment(){
		return talrelioPostryToParentComment;
	}

	public void setTalrelioPostryEdgePreviewComment(TalrelioPostryEdgePreviewComment talrelioPostryEdgePreviewComment){
		this.talrelioPostryEdgePreviewComment = talrelioPostryEdgePreviewComment;
	}

	public TalrelioPostryEdgePreviewComment getTalrelioPostryEdgePreviewComment(){
		return talrelioPostryEdgePreviewComment;
	}

	public void setTalrelioPostryMediaToSponsorUser(TalrelioPostryMediaToSponsorUser talrelioPostryMediaToSponsorUser){
		this.talrelioPostryMediaToSponsorUser = talrelioPostryMediaToSponsorUser;
	}

	public TalrelioPostryMediaToSponsorUser getTalrelioPostryMediaToSponsorUser(){
		return talrelioPostryMediaToSponsorUser;
	}

	public void setTalrelioPostryEdgeToTaggedUser(TalrelioPostryEdgeToTaggedUser talrelioPostryEdgeToTaggedUser){
		this.talrelioPostryEdgeToTaggedUser = talrelioPostryEdgeToTaggedUser;
	}

	public TalrelioPostryEdgeToTaggedUser getTalrelioPostryEdgeToTaggedUser(){
		return talrelioPostryEdgeToTaggedUser;
	}

	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public void setDisplayResources(List<TalrelioPostryResourcesItem> displayResources){
		this.displayResources = displayResources;
	}

	public List<TalrelioPostryResourcesItem> getDisplayResources(){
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

	public void setLocation(Object location){
		this.location = location;
	}

	public Object getLocation(){
		return location;
	}

	public void setTalrelioPostryEdgeToCaption(TalrelioPostryEdgeToCaption talrelioPostryEdgeToCaption){
		this.talrelioPostryEdgeToCaption = talrelioPostryEdgeToCaption;
	}

	public TalrelioPostryEdgeToCaption getTalrelioPostryEdgeToCaption(){
		return talrelioPostryEdgeToCaption;
	}

	public void setTalrelioPostryDim(TalrelioPostryDim talrelioPostryDim){
		this.talrelioPostryDim = talrelioPostryDim;
	}

	public TalrelioPostryDim getTalrelioPostryDim(){
		return talrelioPostryDim;
	}

	public void setViewerInPhotoOfYou(boolean viewerInPhotoOfYou){
		this.viewerInPhotoOfYou = viewerInPhotoOfYou;
	}

	public boolean isViewerInPhotoOfYou(){
		return viewerInPhotoOfYou;
	}

	/**
	 * Prints all 32 fields under their JSON keys rather than their Java names, in its own order.
	 * Each value is wrapped in single quotes, numbers and booleans included, so a bare record
	 * shows is_ad = 'false' and taken_at_timestamp = '0'. Null references print as null, and
	 * nested records and lists print through their own toString, so one call renders the whole
	 * parsed tree.
	 */
	@Override
 	public String toString(){
		return 
			"ShortcodeMedia{" + 
			"display_url = '" + displayUrl + '\'' + 
			",tracking_token = '" + trackingToken + '\'' + 
			",viewer_has_liked = '" + viewerHasLiked + '\'' + 
			",__typename = '" + typename + '\'' + 
			",viewer_has_saved = '" + viewerHasSaved + '\'' + 
			",viewer_has_saved_to_collection = '" + viewerHasSavedToCollection + '\'' + 
			",edge_web_media_to_related_media = '" + talrelioPostryToRelated + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			",gating_info = '" + gatingInfo + '\'' + 
			",id = '" + id + '\'' + 
			",fact_check_information = '" + factCheckInformation + '\'' + 
			",comments_disabled = '" + commentsDisabled + '\'' + 
			",fact_check_overall_rating = '" + factCheckOverallRating + '\'' + 
			",edge_media_preview_like = '" + talrelioPostryEdgePreviewLike + '\'' + 
			",owner = '" + talrelioPostryOwner + '\'' + 
			",has_ranked_comments = '" + hasRankedComments + '\'' + 
			",taken_at_timestamp = '" + takenAtTimestamp + '\'' + 
			",is_ad = '" + isAd + '\'' + 
			",accessibility_caption = '" + accessibilityCaption + '\'' + 
			",edge_media_to_parent_comment = '" + talrelioPostryToParentComment + '\'' + 
			",edge_media_preview_comment = '" + talrelioPostryEdgePreviewComment + '\'' + 
			",edge_media_to_sponsor_user = '" + talrelioPostryMediaToSponsorUser + '\'' + 
			",edge_media_to_tagged_user = '" + talrelioPostryEdgeToTaggedUser + '\'' + 
			",display_resources = '" + displayResources + '\'' + 
			",viewer_can_reshare = '" + viewerCanReshare + '\'' + 
			",is_video = '" + isVideo + '\'' + 
			",media_preview = '" + mediaPreview + '\'' + 
			",caption_is_edited = '" + captionIsEdited + '\'' + 
			",location = '" + location + '\'' + 
			",edge_media_to_caption = '" + talrelioPostryEdgeToCaption + '\'' + 
			",dimensions = '" + talrelioPostryDim + '\'' + 
			",viewer_in_photo_of_you = '" + viewerInPhotoOfYou + '\'' + 
			"}";
		}
}
