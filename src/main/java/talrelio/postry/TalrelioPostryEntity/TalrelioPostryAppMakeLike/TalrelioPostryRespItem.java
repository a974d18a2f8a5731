/*
 * Gson maps one reply item's JSON keys onto these fields through the @SerializedName names,
 * writing the private fields directly, so the setters serve only code that builds or edits an item
 * by hand. Numeric keys missing from the reply leave their fields at 0 and missing text keys leave
 * null, so 0 cannot be told apart from an absent value. The nested module object is parsed into
 * TalrelioPostryModule, and toString prints every field for logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLike;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryRespItem{

	/**
	 * This object's own fields are never read, because TalrelioPostryModule declares none.
	 */
	@SerializedName("module")
	private TalrelioPostryModule talrelioPostryModule;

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

	@SerializedName("id")
	private int id;

	@SerializedName("photo_url")
	private String photoUrl;

	/**
	 * Read as an int, so a time value larger than 2147483647 in the reply cannot be held here.
	 */
	@SerializedName("time")
	private int time;

	@SerializedName("views")
	private int views;

	@SerializedName("likes")
	private int likes;

	/**
	 * photo_id is the only long here; a value past the int range, such as 3000000000, fits this
	 * field but would not fit id or userId.
	 */
	@SerializedName("photo_id")
	private long photoId;

	public void setPhotoId(long photoId){
		this.photoId = photoId;
	}

	public long getPhotoId(){
		return photoId;
	}

	public void setTalrelioPostryModule(TalrelioPostryModule talrelioPostryModule){
		this.talrelioPostryModule = talrelioPostryModule;
	}

	public TalrelioPostryModule getTalrelioPostryModule(){
		return talrelioPostryModule;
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
	 * Each value is wrapped in single quotes whatever its type, so a count of 5 prints as '5' and
	 * a missing shortcode as 'null'; module shows as 'Module{}' or 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"RespItem{" + 
			"photo_id = '" + photoId + '\'' + 
			",module = '" + talrelioPostryModule + '\'' + 
			",sex = '" + sex + '\'' + 
			",cnt = '" + cnt + '\'' + 
			",bans = '" + bans + '\'' + 
			",type = '" + type + '\'' + 
			",shortcode = '" + shortcode + '\'' + 
			",locale = '" + locale + '\'' + 
			",user_id = '" + userId + '\'' + 
			",id = '" + id + '\'' + 
			",photo_url = '" + photoUrl + '\'' + 
			",time = '" + time + '\'' + 
			",views = '" + views + '\'' + 
			",likes = '" + likes + '\'' + 
			"}";
		}
}
