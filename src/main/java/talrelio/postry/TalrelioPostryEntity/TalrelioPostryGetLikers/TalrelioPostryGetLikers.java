/*
 * Gson fills data and status from the matching keys; either stays null when its key is absent.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level likers response. Unlike TalrelioPostryGetFollowers it has no map helper, so callers walk
 * data themselves.
 */
public class TalrelioPostryGetLikers{

	@SerializedName("data")
	private TalrelioPostryData talrelioPostryData;

	/**
	 * Kept as raw text; nothing here checks its value.
	 */
	@SerializedName("status")
	private String status;

	public void setTalrelioPostryData(TalrelioPostryData talrelioPostryData){
		this.talrelioPostryData = talrelioPostryData;
	}

	public TalrelioPostryData getTalrelioPostryData(){
		return talrelioPostryData;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * The label RespGetLikers differs from the class name, so printed output shows that label.
	 */
	@Override
 	public String toString(){
		return 
			"RespGetLikers{" + 
			"data = '" + talrelioPostryData + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
