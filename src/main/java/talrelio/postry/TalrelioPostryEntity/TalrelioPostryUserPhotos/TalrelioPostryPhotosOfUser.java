package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level response. Data may be null, so a chain such as getTalrelioPostryData().getUser() needs a
 * null check at each step.
 */
public class TalrelioPostryPhotosOfUser{

	@SerializedName("data")
	private TalrelioPostryData talrelioPostryData;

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

	@Override
 	public String toString(){
		return 
			"RespPhotosOfUser{" + 
			"data = '" + talrelioPostryData + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
