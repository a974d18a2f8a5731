/*
 * Holds one media item as Gson parses it from JSON: URLs, flags about the viewing user, counts
 * reached through edge wrapper objects, and nested child items. Each field is bound to its JSON
 * key by @SerializedName, and Gson writes the fields directly, so the setters and getters play no
 * part in parsing. Keys missing from the JSON leave booleans false, the int 0, and objects and
 * lists null, so callers must null-check each wrapper before following it. Through
 * edge_sidecar_to_children a node can hold further nodes of this same type, and toString descends
 * into all of them.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryNode{

	@SerializedName("display_url")
	private String displayUrl;

	/**
	 * Stays null when the JSON has no edge_media_to_comment key, as do all object and list fields
	 * in this class.
	 */
	@SerializedName("edge_media_to_comment")
	private TalrelioPostryEdgeMediaToComment talrelioPostryEdgeMediaToComment;

	@SerializedName("thumbnail_src")
	private String thumbnailSrc;

	@SerializedName("tracking_token")
	private String trackingToken;

	/**
	 * Gson leaves false here when the key is missing, the same as an explicit false, so the two
	 * cases cannot be told apart.
	 */
	@SerializedName("viewer_has_liked")
	private boolean viewerHasLiked;

	/**
	 * Gson matches the key exactly, so both leading underscores in the annotation are required.
	 */
	@SerializedName("__typename")
	private String typename;

	@SerializedName("viewer_has_saved")
	private boolean viewerHasSaved;

	@SerializedName("viewer_has_saved_to_collection")
	private boolean viewerHasSavedToCollection;

	@SerializedName("shortcode")
	private String shortcode;

	@SerializedName("should_log_client_event")
	private boolean shouldLogClientEvent;

	/**
	 * Declared as Object, so Gson fills it with a map for a JSON object, a String for a string, a
	 * Double for any number, a Boolean, or a list for an array. Callers must check the runtime
	 * type before use.
	 */
	@SerializedName("gating_info")
	private Object gatingInfo;

	/**
	 * Read as a JSON string; Gson's string handling also accepts a JSON number here and keeps its
	 * text.
	 */
	@SerializedName("id")
	private String id;

	@SerializedName("comments_disabled")
	private boolean commentsDisabled;

	/**
	 * A missing key leaves null rather than an empty list, so iterate only after a null check.
	 */
	@SerializedName("thumbnail_resources")
	private List<TalrelioPostryThumbnailResourcesItem> thumbnailResources;

	@SerializedName("edge_media_preview_like")
	private TalrelioPostryEdgeMediaPreviewLike talrelioPostryEdgeMediaPreviewLike;

	@SerializedName("owner")
	private TalrelioPostryOwner talrelioPostryOwner;

	/**
	 * Gson throws while parsing if this JSON number does not fit in a 32-bit int or has a
	 * fractional part; a missing key leaves 0.
	 */
	@SerializedName("taken_at_timestamp")
	private int takenAtTimestamp;

	/**
	 * Untyped in the same way as gatingInfo.
	 */
	@SerializedName("accessibility_caption")
	private Object accessibilityCaption;

	@SerializedName("edge_media_to_sponsor_user")
	private TalrelioPostryEdgeMediaToSponsorUser talrelioPostryEdgeMediaToSponsorUser;

	@SerializedName("edge_media_to_tagged_user")
	private TalrelioPostryEdgeMediaToTaggedUser talrelioPostryEdgeMediaToTaggedUser;

	/**
	 * Like thumbnailResources, null when the key is missing.
	 */
	@SerializedName("display_resources")
	private List<TalrelioPostryDisplayResourcesItem> displayResources;

	@SerializedName("viewer_can_reshare")
	private boolean viewerCanReshare;

	/**
	 * Gson binds is_video to this field. The accessor is named isIsVideo because "is" is prefixed
	 * to a field name that already starts with "is"; renaming the accessor does not affect
	 * parsing.
	 */
	@SerializedName("is_video")
	private boolean isVideo;

	/**
	 * Untyped in the same way as gatingInfo.
	 */
	@SerializedName("media_preview")
	private Object mediaPreview;

	/**
	 * Untyped in the same way as gatingInfo.
	 */
	@SerializedName("location")
	private Object location;

	/**
	 * Its edges hold TalrelioPostryNode entries, the same type as this class, not a plain string.
	 */
	@SerializedName("edge_media_to_caption")
	private TalrelioPostryEdgeMediaToCaption talrelioPostryEdgeMediaToCaption;

	@SerializedName("dimensions")
	private TalrelioPostryDimensions talrelioPostryDimensions;

	@SerializedName("viewer_in_photo_of_you")
	private boolean viewerInPhotoOfYou;

	/**
	 * Holds further edge entries whose nodes are this same type, so a node can nest nodes to any
	 * depth the JSON gives.
	 */
	@SerializedName("edge_sidecar_to_children")
	private TalrelioPostryEdgeSidecarToChildren talrelioPostryEdgeSidecarToChildren;

	public void setDisplayUrl(String displayUrl){
		this.displayUrl = displayUrl;
	}

	public String getDisplayUrl(){
		return displayUrl;
	}

	public void setTalrelioPostryEdgeMediaToComment(TalrelioPostryEdgeMediaToComment talrelioPostryEdgeMediaToComment){
		this.talrelioPostryEdgeMediaToComment = talrelioPostryEdgeMediaToComment;
	}

	public TalrelioPostryEdgeMediaToComment getTalrelioPostryEdgeMediaToComment(){
		return talrelioPostryEdgeMediaToComment;
	}

	public void setThumbnailSrc(String thumbnailSrc){
		this.thumbnailSrc = thumbnailSrc;
	}

	public String getThumbnailSrc(){
		return thumbnailSrc;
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

	/**
	 * Stores the caller's list reference without copying, so later changes to that list are
	 * visible through getThumbnailResources.
	 */
	public void setThumbnailResources(List<TalrelioPostryThumbnailResourcesItem> thumbnailResources){
		this.thumbnailResources = thumbnailResources;
	}

	public List<TalrelioPostryThumbnailResourcesItem> getThumbnailResources(){
		return thumbnailResources;
	}

	public void setTalrelioPostryEdgeMediaPreviewLike(TalrelioPostryEdgeMediaPreviewLike talrelioPostryEdgeMediaPreviewLike){
		this.talrelioPostryEdgeMediaPreviewLike = talrelioPostryEdgeMediaPreviewLike;
	}

	public TalrelioPostryEdgeMediaPreviewLike getTalrelioPostryEdgeMediaPreviewLike(){
		return talrelioPostryEdgeMediaPreviewLike;
	}

	public void setTalrelioPostryOwner(TalrelioPostryOwner talrelioPostryOwner){
		this.talrelioPostryOwner = talrelioPostryOwner;
	}

	public TalrelioPostryOwner getTalrelioPostryOwner(){
		return talrelioPostryOwner;
	}

	public void setTakenAtTimestamp(int takenAtTimestamp){
		this.takenAtTimestamp = takenAtTimestamp;
	}

	public int getTakenAtTimestamp(){
		return takenAtTimestamp;
	}

	public void setAccessibilityCaption(Object accessibilityCaption){
		this.accessibilityCaption = accessibilityCaption;
	}

	public Object getAccessibilityCaption(){
		return accessibilityCaption;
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
	 * Like setThumbnailResources, keeps the caller's list reference as is.
	 */
	public void setDisplayResources(List<TalrelioPostryDisplayResourcesItem> displayResources){
		this.displayResources = displayResources;
	}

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

	public void setMediaPreview(Object mediaPreview){
		this.mediaPreview = mediaPreview;
	}

	public Object getMediaPreview(){
		return mediaPreview;
	}

	public void setLocation(Object location){
		this.location = location;
	}

	public Object getLocation(){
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

	public void setTalrelioPostryEdgeSidecarToChildren(TalrelioPostryEdgeSidecarToChildren talrelioPostryEdgeSidecarToChildren){
		this.talrelioPostryEdgeSidecarToChildren = talrelioPostryEdgeSidecarToChildren;
	}

	public TalrelioPostryEdgeSidecarToChildren getTalrelioPostryEdgeSidecarToChildren(){
		return talrelioPostryEdgeSidecarToChildren;
	}

	@Override
 	public String toString(){
		// Builds the text recursively: each nested wrapper and list contributes its own toString,
		// so a node with sidecar children prints those child nodes in full inside this one. Every
		// value, the booleans and the int included, is labelled with its JSON key and wrapped in
		// single quotes, and a null prints as 'null'.
		return 
			"Node{" + 
			"display_url = '" + displayUrl + '\'' + 
			",edge_media_to_comment = '" + talrelioPostryEdgeMediaToComment + '\'' + 
			",thumbnail_src = '" + thumbnailSrc + '\'' + 
			",tracking_token = '" + trackingToken + '\'' + 
			",viewer_has_liked = '" + viewerHasLiked + '\'' + 
			",__typename = '" + typename + '\'' + 
			",viewer_has_saved = '" + viewerHasSaved + '\'' + 
			",viewer_has_saved_to_collection = '" + viewerHasSavedToCollection + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			",should_log_client_event = '" + shouldLogClientEvent + '\'' + 
			",gating_info = '" + gatingInfo + '\'' + 
			",id = '" + id + '\'' + 
			",comments_disabled = '" + commentsDisabled + '\'' + 
			",thumbnail_resources = '" + thumbnailResources + '\'' + 
			",edge_media_preview_like = '" + talrelioPostryEdgeMediaPreviewLike + '\'' + 
			",owner = '" + talrelioPostryOwner + '\'' + 
			",taken_at_timestamp = '" + takenAtTimestamp + '\'' + 
			",accessibility_caption = '" + accessibilityCaption + '\'' + 
			",edge_media_to_sponsor_user = '" + talrelioPostryEdgeMediaToSponsorUser + '\'' + 
			",edge_media_to_tagged_user = '" + talrelioPostryEdgeMediaToTaggedUser + '\'' + 
			",display_resources = '" + displayResources + '\'' + 
			",viewer_can_reshare = '" + viewerCanReshare + '\'' + 
			",is_video = '" + isVideo + '\'' + 
			",media_preview = '" + mediaPreview + '\'' + 
			",location = '" + location + '\'' + 
			",edge_media_to_caption = '" + talrelioPostryEdgeMediaToCaption + '\'' + 
			",dimensions = '" + talrelioPostryDimensions + '\'' + 
			",viewer_in_photo_of_you = '" + viewerInPhotoOfYou + '\'' + 
			",edge_sidecar_to_children = '" + talrelioPostryEdgeSidecarToChildren + '\'' + 
			"}";
		}
}
