/*
 * One entry of a photo-list response, filled by Gson from the JSON keys named in each
 * @SerializedName and read through its public fields with no accessors. The nested "module" object
 * maps to TalrelioPostryModule, so whatever it contains is dropped. Keys missing from the JSON
 * leave the reference fields null and sex at 0.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryRespItem{

	@SerializedName("photo_id")
	public String photoId;

	@SerializedName("module")
	public TalrelioPostryModule talrelioPostryModule;

	/**
	 * The only numeric field: a fractional or non-numeric value here makes Gson fail the whole
	 * parse, whereas every other scalar is kept as text.
	 */
	@SerializedName("sex")
	public int sex;

	@SerializedName("cnt")
	public String cnt;

	@SerializedName("bans")
	public String bans;

	@SerializedName("type")
	public String type;

	@SerializedName("shortcode")
	public String shortcode;

	@SerializedName("locale")
	public String locale;

	@SerializedName("user_id")
	public String userId;

	@SerializedName("id")
	public String id;

	@SerializedName("photo_url")
	public String photoUrl;

	@SerializedName("time")
	public String time;

	@SerializedName("views")
	public String views;

	@SerializedName("likes")
	public String likes;

	/**
	 * Labels use the JSON key names, module prints as Module{} through its own toString, and null
	 * fields print as null.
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
