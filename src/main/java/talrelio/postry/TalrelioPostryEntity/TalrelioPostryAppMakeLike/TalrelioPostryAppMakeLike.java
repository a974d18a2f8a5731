/*
 * Like-reply wrapper with a resp list and a time string; both stay null when the keys are missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLike;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryAppMakeLike{

	@SerializedName("resp")
	private List<TalrelioPostryRespItem> resp;

	@SerializedName("time")
	private String time;

	/**
	 * Null rather than empty when resp is absent.
	 */
	public List<TalrelioPostryRespItem> getResp(){
		return resp;
	}

	public String getTime(){
		return time;
	}
}
