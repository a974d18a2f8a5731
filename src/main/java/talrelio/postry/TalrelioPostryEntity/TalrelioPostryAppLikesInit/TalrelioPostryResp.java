/*
 * Top-level init response that Gson fills from the SerializedName keys. It holds account identity,
 * balance and like limits, ad and banner settings, and two nested objects: app_data as
 * TalrelioPostryAppData and config_data as TalrelioPostryConfigData. Callers read it through plain
 * getters and setters, and the nested objects and the list come back as the same references Gson
 * stored, so changes to them show through this object. Absent keys leave ints at 0, userId at 0L
 * and every reference null, including the nested objects.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryResp{

	@SerializedName("ads_button_status")
	private int adsButtonStatus;

	@SerializedName("account_id")
	private int accountId;

	@SerializedName("ads_step_show")
	private int adsStepShow;

	@SerializedName("ads_button_id")
	private int adsButtonId;

	/**
	 * Declared long, while account_id is an int, so an id above 2147483647 still parses here,
	 * whereas the same value in account_id would make Gson fail.
	 */
	@SerializedName("user_id")
	private long userId;

	/**
	 * Null when the JSON lacks app_data, so check it before calling needUpdate on the result of
	 * getTalrelioPostryAppData.
	 */
	@SerializedName("app_data")
	private TalrelioPostryAppData talrelioPostryAppData;

	@SerializedName("is_new")
	private int isNew;

	@SerializedName("test_account")
	private int testAccount;

	@SerializedName("ads_id")
	private int adsId;

	/**
	 * balance, pay_for_likes and likes_hour_limit are kept as raw text, unlike the int
	 * likes_limit. Any arithmetic on them needs parsing by the caller, and a non-numeric value
	 * only fails at that point.
	 */
	@SerializedName("balance")
	private String balance;

	@SerializedName("ads_step_current")
	private int adsStepCurrent;

	@SerializedName("video_data_status")
	private int videoDataStatus;

	@SerializedName("likes_limit")
	private int likesLimit;

	@SerializedName("ads_url")
	private String adsUrl;

	@SerializedName("config_data")
	private TalrelioPostryConfigData talrelioPostryConfigData;

	@SerializedName("app_token")
	private String appToken;

	@SerializedName("pay_for_likes")
	private String payForLikes;

	@SerializedName("likes_hour_limit")
	private String likesHourLimit;

	@SerializedName("repost_time")
	private int repostTime;

	/**
	 * Public with no accessor pair, unlike the other ad fields, so callers read and write it
	 * directly.
	 */
	@SerializedName("ads_button_text")
	public String adsButtonText;

	@SerializedName("ads_button_banner")
	private String adsButtonBanner;

	@SerializedName("ads_status")
	private int adsStatus;

	@SerializedName("ads_button_popup_img")
	private String adsButtonPopupImg;

	@SerializedName("ads_button_url")
	private String adsButtonUrl;

	@SerializedName("ads_banner")
	private String adsBanner;

	/**
	 * Gson builds this as a list of boxed Longs. An element given as a fraction or a non-number
	 * fails the parse, and a missing key leaves the field null rather than an empty list.
	 */
	@SerializedName("ads_video_data")
	private List<Long> adsVideoData;

	/**
	 * show_more and show_langs carry no SerializedName, so Gson matches them by their field names
	 * as JSON keys. They have no getters or setters and are used as public fields.
	 */
	public int show_more;

	public String show_langs;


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

	public void setTalrelioPostryConfigData(TalrelioPostryConfigData talrelioPostryConfigData){
		this.talrelioPostryConfigData = talrelioPostryConfigData;
	}

	public TalrelioPostryConfigData getTalrelioPostryConfigData(){
		return talrelioPostryConfigData;
	}

	public void setAppToken(String appToken){
		this.appToken = appToken;
	}

	public String getAppToken(){
		return appToken;
	}

	public void setPayForLikes(String payForLikes){
		this.payForLikes = payForLikes;
	}

	public String getPayForLikes(){
		return payForLikes;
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

	public void setAdsButtonBanner(String adsButtonBanner){
		this.adsButtonBanner = adsButtonBanner;
	}

	public String getAdsButtonBanner(){
		return adsButtonBanner;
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

	public void setAdsStatus(int adsStatus){
		this.adsStatus = adsStatus;
	}

	public int getAdsStatus(){
		return adsStatus;
	}

	public void setAdsButtonUrl(String adsButtonUrl){
		this.adsButtonUrl = adsButtonUrl;
	}

	public String getAdsButtonUrl(){
		return adsButtonUrl;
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

	public void setIsNew(int isNew){
		this.isNew = isNew;
	}

	public int getIsNew(){
		return isNew;
	}

	public void setVideoDataStatus(int videoDataStatus){
		this.videoDataStatus = videoDataStatus;
	}

	public int getVideoDataStatus(){
		return videoDataStatus;
	}

	public void setAdsBanner(String adsBanner){
		this.adsBanner = adsBanner;
	}

	public String getAdsBanner(){
		return adsBanner;
	}

	public void setAdsVideoData(List<Long> adsVideoData){
		this.adsVideoData = adsVideoData;
	}

	/**
	 * Returns the stored list itself, so edits made by the caller change this response.
	 */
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

	public void setUserId(long userId){
		this.userId = userId;
	}

	public long getUserId(){
		return userId;
	}

	public void setAdsId(int adsId){
		this.adsId = adsId;
	}

	public int getAdsId(){
		return adsId;
	}

	public void setAdsStepCurrent(int adsStepCurrent){
		this.adsStepCurrent = adsStepCurrent;
	}

	public int getAdsStepCurrent(){
		return adsStepCurrent;
	}

}
