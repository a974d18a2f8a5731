/*
 * Holds update information sent by the server and decides whether to prompt for an update. Gson
 * fills the string version bounds, and needUpdate parses them as floats and checks them against a
 * fixed value. The public flag enable_request_update lets callers switch the prompt off.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppFollowersInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppData{

	@SerializedName("update_type")
	private String updateType;

	@SerializedName("update_text")
	private String updateText;

	@SerializedName("update_version_min")
	private String updateVersionMin;

	@SerializedName("update_version_max")
	private String updateVersionMax;

	@SerializedName("update_url")
	private String updateUrl;

	@SerializedName("current_version")
	private int currentVersion;

	/**
	 * This field has no serialized name, so Gson also reads it from a key of the same name.
	 * Otherwise the initializer keeps it true. Setting it to false makes needUpdate return false
	 * whatever the bounds are.
	 */
	public boolean enable_request_update = true;

	public void setUpdateType(String updateType){
		this.updateType = updateType;
	}

	public String getUpdateType(){
		return updateType;
	}

	public void setUpdateText(String updateText){
		this.updateText = updateText;
	}

	public String getUpdateText(){
		return updateText;
	}

	public void setUpdateVersionMin(String updateVersionMin){
		this.updateVersionMin = updateVersionMin;
	}

	public String getUpdateVersionMin(){
		return updateVersionMin;
	}

	public void setUpdateVersionMax(String updateVersionMax){
		this.updateVersionMax = updateVersionMax;
	}

	public String getUpdateVersionMax(){
		return updateVersionMax;
	}

	public void setUpdateUrl(String updateUrl){
		this.updateUrl = updateUrl;
	}

	public String getUpdateUrl(){
		return updateUrl;
	}

	public void setCurrentVersion(int currentVersion){
		this.currentVersion = currentVersion;
	}

	public int getCurrentVersion(){
		return currentVersion;
	}

	@Override
 	public String toString(){
		return 
			"AppData{" + 
			"update_type = '" + updateType + '\'' + 
			",update_text = '" + updateText + '\'' + 
			",update_version_min = '" + updateVersionMin + '\'' + 
			",update_version_max = '" + updateVersionMax + '\'' + 
			",update_url = '" + updateUrl + '\'' + 
			",current_version = '" + currentVersion + '\'' + 
			"}";
		}

	// True when the app version lies within the server's update range
	public boolean needUpdate() {
		// Each bound goes through String.valueOf, so a missing bound becomes the text "null" and
		// Float.valueOf throws NumberFormatException. With min "9.5" and max "11", both checks
		// pass and the result then depends only on the flag.
		boolean aboveMin = Float.valueOf("10.0") >= Float.valueOf(String.valueOf(getUpdateVersionMin()));
		boolean belowMax = Float.valueOf("10.0") <= Float.valueOf(String.valueOf(getUpdateVersionMax()));

		return  aboveMin && belowMax && enable_request_update;
	}
}
