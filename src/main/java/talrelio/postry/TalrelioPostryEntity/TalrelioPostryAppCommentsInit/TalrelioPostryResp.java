/*
 * Models the reply to the init call: Gson maps each annotated key to a field, nests app_data and
 * config_data into the two classes of this package, and reads ads_video_data as a list of longs.
 * The fields without an annotation, show_langs and show_more, map to JSON keys of the same name
 * under Gson's default naming. Some fields are public, and appToken is public while also having
 * accessors. toString prints most fields but leaves some out.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsInit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryResp {
	@SerializedName("likes_limit")
	private int likesLimit;

	@SerializedName("ads_url")
	private String adsUrl;

	/**
	 * appToken is public and also has a getter and setter; both reach the same field, so a write
	 * through either is seen by the other.
	 */
	@SerializedName("app_token")
	public String appToken;

	@SerializedName("is_new")
	private int isNew;

	/**
	 * Read as a String although likesLimit is an int, so numeric use needs parsing by the caller;
	 * if the server sends a number here, Gson still accepts it as text.
	 */
	@SerializedName("likes_hour_limit")
	private String likesHourLimit;

	@SerializedName("repost_time")
	private int repostTime;

	@SerializedName("video_data_status")
	private int videoDataStatus;

	@SerializedName("ads_button_id")
	private int adsButtonId;

	@SerializedName("ads_banner")
	private String adsBanner;

	@SerializedName("ads_button_banner")
	private String adsButtonBanner;

	/**
	 * Parsed as a List of Long; the list is null when ads_video_data is absent, and the getter
	 * returns the stored list itself rather than a copy.
	 */
	@SerializedName("ads_video_data")
	private List<Long> adsVideoData;

	@SerializedName("ads_button_status")
	private int adsButtonStatus;

	@SerializedName("account_id")
	private int accountId;

	@SerializedName("ads_step_show")
	private int adsStepShow;

	/**
	 * balance is boxed, so an absent key gives null and unboxing it into a float would throw
	 * NullPointerException; the int fields beside it read 0 instead.
	 */
	@SerializedName("balance")
	private Float balance;

	@SerializedName("ads_button_popup_img")
	private String adsButtonPopupImg;

	/**
	 * userId is a long here but an int in the photo item, so passing the value from here into the
	 * item needs a narrowing cast.
	 */
	@SerializedName("user_id")
	private long userId;

	@SerializedName("ads_status")
	private int adsStatus;

	@SerializedName("ads_id")
	private int adsId;

	@SerializedName("ads_button_url")
	private String adsButtonUrl;

	@SerializedName("ads_step_current")
	private int adsStepCurrent;

	@SerializedName("app_data")
	private TalrelioPostryAppData talrelioPostryAppData;

	@SerializedName("test_account")
	private int testAccount;

	/**
	 * payForLikes and talrelioPostryConfigdata are public fields with no accessors, and toString
	 * does not print them.
	 */
	@SerializedName("pay_for_likes")
	public String payForLikes;

	@SerializedName("config_data")
	public TalrelioPostryConfigdata talrelioPostryConfigdata;

	/**
	 * These fields have no SerializedName, so Gson uses the field names show_langs and show_more
	 * as the JSON keys; show_more is public with no accessors and, like show_langs, is absent from
	 * toString.
	 */
	private String show_langs;
	public int show_more;

	public String getShow_langs() {
		return show_langs;
	}

	public void setShow_langs(String show_langs) {
		this.show_langs = show_langs;
	}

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

	public void setVideoDataStatus(int videoDataStatus){
		this.videoDataStatus = videoDataStatus;
	}

	public int getVideoDataStatus(){
		return videoDataStatus;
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

	public void setAdsVideoData(List<Long> adsVideoData){
		this.adsVideoData = adsVideoData;
	}

	public List<Long> getAdsVideoData(){
		return adsVideoData;
	}

	public void setAdsButtonStatus(int adsButtonStatus){
		this.adsButtonStatus = adsButtonStatus;
	}

	public int getAdsButtonStatus(){
		return adsButtonStatus;
	}

	public void setAccountId(int accountId){
		this.accountId = accountId;
	}

	public int getAccountId(){
		return accountId;
	}

	public void setAdsStepShow(int adsStepShow){
		this.adsStepShow = adsStepShow;
	}

	public int getAdsStepShow(){
		return adsStepShow;
	}

	public void setBalance(Float balance){
		this.balance = balance;
	}

	public Float getBalance(){
		return balance;
	}

	public void setAdsButtonPopupImg(String adsButtonPopupImg){
		this.adsButtonPopupImg = adsButtonPopupImg;
	}

	public String getAdsButtonPopupImg(){
		return adsButtonPopupImg;
	}

	public void setUserId(long userId){
		this.userId = userId;
	}

	public long getUserId(){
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
	 * Covers the fields from likes_limit to test_account in their declaration order;
	 * pay_for_likes, config_data, show_langs and show_more are not printed, and app_data appears
	 * through its own toString.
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
			",video_data_status = '" + videoDataStatus + '\'' + 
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
}
