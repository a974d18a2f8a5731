/*
 * Holds the app_data block of the init reply, parsed by Gson into TalrelioPostryResp in the same
 * package; the fields only carry values, and no code here compares them.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppData {
	@SerializedName("update_type")
	private String updateType;

	@SerializedName("update_text")
	private String updateText;

	/**
	 * The minimum and maximum update versions arrive as strings while currentVersion is an int, so
	 * comparing them needs a parse step by the caller; a missing current_version reads 0.
	 */
	@SerializedName("update_version_min")
	private String updateVersionMin;

	@SerializedName("update_version_max")
	private String updateVersionMax;

	@SerializedName("update_url")
	private String updateUrl;

	@SerializedName("current_version")
	private int currentVersion;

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

	/**
	 * Lists every field in declaration order with each value in single quotes, for example
	 * current_version = '0' when that key was absent.
	 */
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
}
