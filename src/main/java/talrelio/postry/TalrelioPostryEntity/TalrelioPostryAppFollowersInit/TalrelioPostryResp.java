/*
 * Models the init response: account and token data, like limits, balance and ad settings, plus
 * nested app update data and config data. Gson fills fields through their serialized names, and
 * callers reach the nested objects through getTalrelioPostryAppData and
 * getTalrelioPostryConfigdata. The value types are mixed: balance, user_id and likes_hour_limit
 * are Strings while most counters are ints, so callers must parse the String ones themselves.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppFollowersInit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryResp{

	@SerializedName("likes_limit")
	private int likesLimit;

	/**
	 * Public with no accessor, so callers read the field directly. It is also left out of
	 * toString.
	 */
	@SerializedName("pay_for_likes")
	public String payForLikes;

	@SerializedName("account_id")
	private String accountId;

	@SerializedName("ads_url")
	private String adsUrl;

	@SerializedName("app_token")
	private String appToken;

	@SerializedName("ads_button_status")
	private int adsButtonStatus;

	@SerializedName("ads_button_popup_img")
	private String adsButtonPopupImg;

	/**
	 * Kept as a String here, unlike the Float balance of the comment-making response. Gson accepts
	 * a numeric JSON value and keeps it as text, so any arithmetic needs parsing first.
	 */
	@SerializedName("balance")
	private String balance;

	@SerializedName("repost_time")
	private int repostTime;

	@SerializedName("ads_button_id")
	private int adsButtonId;

	@SerializedName("ads_banner")
	private String adsBanner;

	@SerializedName("ads_button_banner")
	private String adsButtonBanner;

	@SerializedName("ads_status")
	private int adsStatus;

	/**
	 * Gson builds this list from a JSON array of integers. It stays null, not empty, when the key
	 * is absent.
	 */
	@SerializedName("ads_video_data")
	private List<Integer> adsVideoData;

	@SerializedName("user_id")
	private String userId;

	/**
	 * This field has a getter but no setter, and Gson fills it by reflection from the
	 * "config_data" object.
	 */
	@SerializedName("config_data")
	private TalrelioPostryConfigdata talrelioPostryConfigdata;

	/**
	 * Null when "app_data" is missing, so callers must check it before calling needUpdate on it.
	 */
	@SerializedName("app_data")
	private TalrelioPostryAppData talrelioPostryAppData;

	@SerializedName("ads_id")
	private int adsId;

	/**
	 * Arrives as an int rather than a boolean, so a JSON true or false here would fail to parse.
	 */
	@SerializedName("is_new")
	private int isNew;

	@SerializedName("ads_button_url")
	private String adsButtonUrl;

	/**
	 * Both step values are plain ints that default to 0 when absent. Nothing in this class
	 * compares or advances them.
	 */
	@SerializedName("ads_step_show")
	private int adsStepShow;

	@SerializedName("ads_step_current")
	private int adsStepCurrent;

	/**
	 * Held as text. Gson accepts either a number or a string under this key, and callers convert
	 * it as needed.
	 */
	@SerializedName("likes_hour_limit")
	private String likesHourLimit;

	@SerializedName("test_account")
	private int testAccount;
	/**
	 * These two fields carry no annotation, so Gson matches them to JSON keys spelled exactly
	 * "show_langs" and "show_more". toString leaves them out too.
	 */
	private String show_langs;
	private int show_more;

	public void setLikesLimit(int likesLimit){
		this.likesLimit = likesLimit;
	}

	public int getLikesLimit(){
		return likesLimit;
	}

	public void setAdsUrl(String adsUrl){
		this.adsUrl = adsUrl;
	}

	public String getAdsUrl(){
		return adsUrl;
	}

	public void setAppToken(String appToken){
		this.appToken = appToken;
	}

	public String getAppToken(){
		return appToken;
	}

	public void setIsNew(int isNew){
		this.isNew = isNew;
	}

	public int getIsNew(){
		return isNew;
	}

	public void setLikesHourLimit(String likesHourLimit){
		this.likesHourLimit = likesHourLimit;
	}

	public String getLikesHourLimit(){
		return likesHourLimit;
	}

	public void setRepostTime(int repostTime){
		this.repostTime = repostTime;
	}

	public int getRepostTime(){
		return repostTime;
	}

	public void setAdsButtonId(int adsButtonId){
		this.adsButtonId = adsButtonId;
	}

	public int getAdsButtonId(){
		return adsButtonId;
	}

	public void setAdsBanner(String adsBanner){
		this.adsBanner = adsBanner;
	}

	public String getAdsBanner(){
		return adsBanner;
	}

	public void setAdsButtonBanner(String adsButtonBanner){
		this.adsButtonBanner = adsButtonBanner;
	}

	public String getAdsButtonBanner(){
		return adsButtonBanner;
	}

	public void setAdsVideoData(List<Integer> adsVideoData){
		this.adsVideoData = adsVideoData;
	}

	public List<Integer> getAdsVideoData(){
		return adsVideoData;
	}

	public void setAdsButtonStatus(int adsButtonStatus){
		this.adsButtonStatus = adsButtonStatus;
	}

	public int getAdsButtonStatus(){
		return adsButtonStatus;
	}

	public void setAccountId(String accountId){
		this.accountId = accountId;
	}

	public String getAccountId(){
		return accountId;
	}

	public void setAdsStepShow(int adsStepShow){
		this.adsStepShow = adsStepShow;
	}

	public int getAdsStepShow(){
		return adsStepShow;
	}

	public void setBalance(String balance){
		this.balance = balance;
	}

	public String getBalance(){
		return balance;
	}

	public void setAdsButtonPopupImg(String adsButtonPopupImg){
		this.adsButtonPopupImg = adsButtonPopupImg;
	}

	public String getAdsButtonPopupImg(){
		return adsButtonPopupImg;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setAdsStatus(int adsStatus){
		this.adsStatus = adsStatus;
	}

	public int getAdsStatus(){
		return adsStatus;
	}

	public void setAdsId(int adsId){
		this.adsId = adsId;
	}

	public int getAdsId(){
		return adsId;
	}

	public void setAdsButtonUrl(String adsButtonUrl){
		this.adsButtonUrl = adsButtonUrl;
	}

	public String getAdsButtonUrl(){
		return adsButtonUrl;
	}

	public void setAdsStepCurrent(int adsStepCurrent){
		this.adsStepCurrent = adsStepCurrent;
	}

	public int getAdsStepCurrent(){
		return adsStepCurrent;
	}

	public void setTalrelioPostryAppData(TalrelioPostryAppData talrelioPostryAppData){
		this.talrelioPostryAppData = talrelioPostryAppData;
	}

	public TalrelioPostryAppData getTalrelioPostryAppData(){
		return talrelioPostryAppData;
	}

	public void setTestAccount(int testAccount){
		this.testAccount = testAccount;
	}

	public int getTestAccount(){
		return testAccount;
	}

	/**
	 * Lists most fields under their JSON keys but skips pay_for_likes, config_data,
	 * ads_button_text, show_langs and show_more, so log output does not show those values.
	 */
	@Override
 	public String toString(){
		return 
			"Resp{" + 
			"likes_limit = '" + likesLimit + '\'' + 
			",ads_url = '" + adsUrl + '\'' + 
			",app_token = '" + appToken + '\'' + 
			",is_new = '" + isNew + '\'' + 
			",likes_hour_limit = '" + likesHourLimit + '\'' + 
			",repost_time = '" + repostTime + '\'' + 
			",ads_button_id = '" + adsButtonId + '\'' + 
			",ads_banner = '" + adsBanner + '\'' + 
			",ads_button_banner = '" + adsButtonBanner + '\'' + 
			",ads_video_data = '" + adsVideoData + '\'' + 
			",ads_button_status = '" + adsButtonStatus + '\'' + 
			",account_id = '" + accountId + '\'' + 
			",ads_step_show = '" + adsStepShow + '\'' + 
			",balance = '" + balance + '\'' + 
			",ads_button_popup_img = '" + adsButtonPopupImg + '\'' + 
			",user_id = '" + userId + '\'' + 
			",ads_status = '" + adsStatus + '\'' + 
			",ads_id = '" + adsId + '\'' + 
			",ads_button_url = '" + adsButtonUrl + '\'' + 
			",ads_step_current = '" + adsStepCurrent + '\'' + 
			",app_data = '" + talrelioPostryAppData + '\'' + 
			",test_account = '" + testAccount + '\'' + 
			"}";
		}

    public TalrelioPostryConfigdata getTalrelioPostryConfigdata() {
		return talrelioPostryConfigdata;
	}

	public String getAdsButtonText() {
		return adsButtonText;
	}

	public void setAdsButtonText(String adsButtonText) {
		this.adsButtonText = adsButtonText;
	}

	/**
	 * Declared after the methods, but Gson maps fields regardless of their position, so
	 * "ads_button_text" is read like the fields above.
	 */
	@SerializedName("ads_button_text")
	private String adsButtonText;

	public String getShow_langs() {
		return show_langs;
	}

	public void setShow_langs(String show_langs) {
		this.show_langs = show_langs;
	}

	public int getShow_more() {
		return show_more;
	}

	public void setShow_more(int show_more) {
		this.show_more = show_more;
	}
}
