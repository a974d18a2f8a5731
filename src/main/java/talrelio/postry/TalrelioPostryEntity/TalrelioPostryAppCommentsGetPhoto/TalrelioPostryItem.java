/*
 * Models the item object of a photo reply: Gson reads each annotated JSON key into the matching
 * field and nests a TalrelioPostryComment under comment, and TalrelioPostryResp in the same
 * package wraps this item. The setters and getters only copy values; Gson writes the fields
 * directly and does not go through them. toString walks every field in declaration order for
 * logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsGetPhoto;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryItem {
	/**
	 * Held apart from the structured comment object further down; the plain comments string and
	 * the nested comment are parsed independently of each other.
	 */
	@SerializedName("comments")
	private String comments;

	/**
	 * photoId is a long while id and userId are int, so a photo_id above 2147483647 still fits
	 * here but the same number sent as id would not parse as an int.
	 */
	@SerializedName("photo_id")
	private long photoId;

	@SerializedName("sex")
	private int sex;

	@SerializedName("cnt")
	private int cnt;

	@SerializedName("bans")
	private int bans;

	@SerializedName("type")
	private int type;

	@SerializedName("shortcode")
	private String shortcode;

	@SerializedName("locale")
	private String locale;

	@SerializedName("user_id")
	private int userId;

	@SerializedName("comments_count")
	private int commentsCount;

	/**
	 * Left null when the comment key is absent, so callers must check it before calling its
	 * getters.
	 */
	@SerializedName("comment")
	private TalrelioPostryComment talrelioPostryComment;

	@SerializedName("id")
	private int id;

	@SerializedName("photo_url")
	private String photoUrl;

	/**
	 * Any key missing from the JSON leaves these int fields at 0 rather than null, so a 0 for
	 * time, views or likes cannot be told apart from an absent key.
	 */
	@SerializedName("time")
	private int time;

	@SerializedName("views")
	private int views;

	@SerializedName("likes")
	private int likes;

	public void setComments(String comments){
		this.comments = comments;
	}

	public String getComments(){
		return comments;
	}

	public void setPhotoId(long photoId){
		this.photoId = photoId;
	}

	public long getPhotoId(){
		return photoId;
	}

	public void setSex(int sex){
		this.sex = sex;
	}

	public int getSex(){
		return sex;
	}

	public void setCnt(int cnt){
		this.cnt = cnt;
	}

	public int getCnt(){
		return cnt;
	}

	public void setBans(int bans){
		this.bans = bans;
	}

	public int getBans(){
		return bans;
	}

	public void setType(int type){
		this.type = type;
	}

	public int getType(){
		return type;
	}

	public void setShortcode(String shortcode){
		this.shortcode = shortcode;
	}

	public String getShortcode(){
		return shortcode;
	}

	public void setLocale(String locale){
		this.locale = locale;
	}

	public String getLocale(){
		return locale;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setCommentsCount(int commentsCount){
		this.commentsCount = commentsCount;
	}

	public int getCommentsCount(){
		return commentsCount;
	}

	public void setTalrelioPostryComment(TalrelioPostryComment talrelioPostryComment){
		this.talrelioPostryComment = talrelioPostryComment;
	}

	public TalrelioPostryComment getTalrelioPostryComment(){
		return talrelioPostryComment;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setPhotoUrl(String photoUrl){
		this.photoUrl = photoUrl;
	}

	public String getPhotoUrl(){
		return photoUrl;
	}

	public void setTime(int time){
		this.time = time;
	}

	public int getTime(){
		return time;
	}

	public void setViews(int views){
		this.views = views;
	}

	public int getViews(){
		return views;
	}

	public void setLikes(int likes){
		this.likes = likes;
	}

	public int getLikes(){
		return likes;
	}

	/**
	 * The nested comment prints through its own toString, so a null comment shows as comment =
	 * 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Item{" + 
			"comments = '" + comments + '\'' + 
			",photo_id = '" + photoId + '\'' + 
			",sex = '" + sex + '\'' + 
			",cnt = '" + cnt + '\'' + 
			",bans = '" + bans + '\'' + 
			",type = '" + type + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			",locale = '" + locale + '\'' + 
			",user_id = '" + userId + '\'' + 
			",comments_count = '" + commentsCount + '\'' + 
			",comment = '" + talrelioPostryComment + '\'' + 
			",id = '" + id + '\'' + 
			",photo_url = '" + photoUrl + '\'' + 
			",time = '" + time + '\'' + 
			",views = '" + views + '\'' + 
			",likes = '" + likes + '\'' + 
			"}";
		}
}
