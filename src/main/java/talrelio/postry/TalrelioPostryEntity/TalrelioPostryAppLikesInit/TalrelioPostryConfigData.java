/*
 * Limits, requirements and reward rates from the config_data object of the init response, filled
 * by Gson from the SerializedName keys and exposed through getter and setter pairs with no logic
 * between them. Keys absent from the JSON leave the int fields at 0 and the double fields at 0.0,
 * so callers cannot tell a missing value from an explicit zero.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryConfigData{

	@SerializedName("req_follows")
	private int reqFollows;

	/**
	 * The three per-action rates are doubles, so fractional amounts such as 0.5 are kept.
	 * bonuce_for_linking is an int, and a fractional JSON value there makes Gson fail the parse.
	 */
	@SerializedName("bonuce_per_dislike")
	private double bonucePerDislike;

	@SerializedName("bonuce_per_follow")
	private double bonucePerFollow;

	@SerializedName("req_private")
	private int reqPrivate;

	@SerializedName("bonuce_per_like")
	private double bonucePerLike;

	/**
	 * Per-day and per-hour counts are two independent fields, and nothing in this class checks
	 * that the hourly value stays within the daily one.
	 */
	@SerializedName("actions_per_day")
	private int actionsPerDay;

	@SerializedName("req_posts")
	private int reqPosts;

	@SerializedName("ref_type")
	private int refType;

	@SerializedName("req_followers")
	private int reqFollowers;

	@SerializedName("bonuce_for_linking")
	private int bonuceForLinking;

	@SerializedName("actions_per_hour")
	private int actionsPerHour;

	public void setReqFollows(int reqFollows){
		this.reqFollows = reqFollows;
	}

	public int getReqFollows(){
		return reqFollows;
	}

	public void setBonucePerDislike(double bonucePerDislike){
		this.bonucePerDislike = bonucePerDislike;
	}

	public double getBonucePerDislike(){
		return bonucePerDislike;
	}

	public void setBonucePerFollow(double bonucePerFollow){
		this.bonucePerFollow = bonucePerFollow;
	}

	public double getBonucePerFollow(){
		return bonucePerFollow;
	}

	public void setReqPrivate(int reqPrivate){
		this.reqPrivate = reqPrivate;
	}

	public int getReqPrivate(){
		return reqPrivate;
	}

	public void setBonucePerLike(double bonucePerLike){
		this.bonucePerLike = bonucePerLike;
	}

	public double getBonucePerLike(){
		return bonucePerLike;
	}

	public void setActionsPerDay(int actionsPerDay){
		this.actionsPerDay = actionsPerDay;
	}

	public int getActionsPerDay(){
		return actionsPerDay;
	}

	public void setReqPosts(int reqPosts){
		this.reqPosts = reqPosts;
	}

	public int getReqPosts(){
		return reqPosts;
	}

	public void setRefType(int refType){
		this.refType = refType;
	}

	public int getRefType(){
		return refType;
	}

	public void setReqFollowers(int reqFollowers){
		this.reqFollowers = reqFollowers;
	}

	public int getReqFollowers(){
		return reqFollowers;
	}

	public void setBonuceForLinking(int bonuceForLinking){
		this.bonuceForLinking = bonuceForLinking;
	}

	public int getBonuceForLinking(){
		return bonuceForLinking;
	}

	public void setActionsPerHour(int actionsPerHour){
		this.actionsPerHour = actionsPerHour;
	}

	public int getActionsPerHour(){
		return actionsPerHour;
	}

	/**
	 * Prints every field under its JSON key, with doubles in Java's default form, so a rate of 0.5
	 * appears as '0.5' and 2 appears as '2.0'.
	 */
	@Override
 	public String toString(){
		return 
			"ConfigData{" + 
			"req_follows = '" + reqFollows + '\'' + 
			",bonuce_per_dislike = '" + bonucePerDislike + '\'' + 
			",bonuce_per_follow = '" + bonucePerFollow + '\'' + 
			",req_private = '" + reqPrivate + '\'' + 
			",bonuce_per_like = '" + bonucePerLike + '\'' + 
			",actions_per_day = '" + actionsPerDay + '\'' + 
			",req_posts = '" + reqPosts + '\'' + 
			",ref_type = '" + refType + '\'' + 
			",req_followers = '" + reqFollowers + '\'' + 
			",bonuce_for_linking = '" + bonuceForLinking + '\'' + 
			",actions_per_hour = '" + actionsPerHour + '\'' + 
			"}";
		}
}
