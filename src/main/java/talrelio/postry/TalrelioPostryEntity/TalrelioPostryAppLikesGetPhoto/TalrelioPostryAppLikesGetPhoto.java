/*
 * Reads a resp list and a time string. time is a string, not a number, and is the only field with
 * a setter.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryAppLikesGetPhoto{

	@SerializedName("resp")
	private List<TalrelioPostryRespItem> resp;

	@SerializedName("time")
	private String time;

	/**
	 * Null when the reply has no resp key.
	 */
	public List<TalrelioPostryRespItem> getResp(){
		return resp;
	}

	public void setTime(String time){
		this.time = time;
	}

	public String getTime(){
		return time;
	}
}
