/*
 * Describes one item returned when a comment is made: photo details, counters, owner data and the
 * nested comment object, all filled by Gson through the serialized names. Each field has a plain
 * getter and setter. toString prints every field under its JSON key, so logged text matches the
 * wire format. Int fields read 0 and String or object fields read null when a key is absent from
 * the response.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsMake;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryItem{

	/**
	 * Plain text stored under "comments". It is separate from the structured object stored under
	 * the singular "comment" key below.
	 */
	@SerializedName("comments")
	private String comments;

	/**
	 * Kept as long rather than int, so a "photo_id" above the int range still parses. The other
	 * ids here are int.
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
	 * Parsed into TalrelioPostryComment. It stays null if the response has no "comment" key, so
	 * callers must check it before reading its fields.
	 */
	@SerializedName("comment")
	private TalrelioPostryComment talrelioPostryComment;

	@SerializedName("id")
	private int id;

	@SerializedName("photo_url")
	private String photoUrl;

	/**
	 * Read as int, so Gson rejects a "time" value outside the int range or one with a fractional
	 * part.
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
	 * The nested comment is printed through its own toString, so a null comment appears as the
	 * text null.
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
