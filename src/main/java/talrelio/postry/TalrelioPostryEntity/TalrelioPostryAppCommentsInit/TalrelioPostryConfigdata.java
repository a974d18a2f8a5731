/*
 * Holds the config_data block of the init reply as four int values parsed by Gson; each one
 * missing from the JSON reads 0, and nothing here checks or uses them.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryConfigdata {
	@SerializedName("req_follows")
	private int reqFollows;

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

	/**
	 * Quotes each int, so a reqPosts of 5 prints as req_posts = '5'; the outer init reply's
	 * toString does not include this object.
	 */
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
