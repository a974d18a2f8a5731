/*
 * Carries four integer settings from the "config_data" object of the init response, each with a
 * getter and setter and listed in toString under its JSON key. Because they are primitive ints,
 * any key the server omits reads as 0.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppFollowersInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryConfigdata{

	@SerializedName("req_follows")
	private int reqFollows;

	/**
	 * Declared as an int like the others, not a boolean, so the JSON value must be a number for
	 * Gson to parse it.
	 */
	@SerializedName("req_private")
	private int reqPrivate;

	@SerializedName("req_posts")
	private int reqPosts;

	@SerializedName("req_followers")
	private int reqFollowers;

	public void setReqFollows(int reqFollows){
		this.reqFollows = reqFollows;
	}

	public int getReqFollows(){
		return reqFollows;
	}

	public void setReqPrivate(int reqPrivate){
		this.reqPrivate = reqPrivate;
	}

	public int getReqPrivate(){
		return reqPrivate;
	}

	public void setReqPosts(int reqPosts){
		this.reqPosts = reqPosts;
	}

	public int getReqPosts(){
		return reqPosts;
	}

	public void setReqFollowers(int reqFollowers){
		this.reqFollowers = reqFollowers;
	}

	public int getReqFollowers(){
		return reqFollowers;
	}

	@Override
 	public String toString(){
		return 
			"Configdata{" + 
			"req_follows = '" + reqFollows + '\'' + 
			",req_private = '" + reqPrivate + '\'' + 
			",req_posts = '" + reqPosts + '\'' + 
			",req_followers = '" + reqFollowers + '\'' + 
			"}";
		}
}
