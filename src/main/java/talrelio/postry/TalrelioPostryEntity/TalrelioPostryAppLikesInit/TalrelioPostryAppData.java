/*
 * Update-prompt data from the init response, filled by Gson through its SerializedName keys and
 * read through getters. needUpdate compares the min and max bounds with a fixed value and combines
 * the result with the enable_request_update flag, so both bounds must be set before it is called.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesInit;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppData {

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
	/**
	 * Read as an int, unlike the String bounds, and not consulted by needUpdate.
	 */
	@SerializedName("current_version")
	private int currentVersion;
	/**
	 * Has no SerializedName, so Gson matches it by its field name. It keeps its initial true when
	 * Gson builds the object through the implicit no-arg constructor, unless the JSON has an
	 * enable_request_update key or a caller sets it false, which makes needUpdate return false
	 * whatever the bounds are.
	 */
	public boolean enable_request_update = true;

	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}

	public String getUpdateType() {
		return updateType;
	}

	public void setUpdateText(String updateText) {
		this.updateText = updateText;
	}

	public String getUpdateText() {
		return updateText;
	}

	public void setUpdateVersionMin(String updateVersionMin) {
		this.updateVersionMin = updateVersionMin;
	}

	public String getUpdateVersionMin() {
		return updateVersionMin;
	}

	public void setUpdateVersionMax(String updateVersionMax) {
		this.updateVersionMax = updateVersionMax;
	}

	public String getUpdateVersionMax() {
		return updateVersionMax;
	}

	public void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

	public String getUpdateUrl() {
		return updateUrl;
	}

	public void setCurrentVersion(int currentVersion) {
		this.currentVersion = currentVersion;
	}

	public int getCurrentVersion() {
		return currentVersion;
	}

	@Override
	public String toString() {
		return "AppData{" +
				"update_type = '" + updateType + '\'' +
				",update_text = '" + updateText + '\'' +
				",update_version_min = '" + updateVersionMin + '\'' +
				",update_version_max = '" + updateVersionMax + '\'' +
				",update_url = '" + updateUrl + '\'' +
				",current_version = '" + currentVersion + '\'' +
				"}";
	}

	// True when the app version lies within [update_version_min, update_version_max] and requests are enabled
	public boolean needUpdate() {
		// Both bounds are parsed as floats and compared with the fixed 10.0: with min "9.5" and
		// max "11" both checks pass, while a max of "9.9" fails the second one. A null bound
		// becomes the text "null" through String.valueOf, so Float.valueOf throws
		// NumberFormatException, as it does for any non-numeric bound.
		boolean atLeastMin = Float.valueOf("10.0") >= Float.valueOf(String.valueOf(getUpdateVersionMin())) ? true : false;
		boolean atMostMax = Float.valueOf("10.0") <= Float.valueOf(String.valueOf(getUpdateVersionMax())) ? true : false;
		return atLeastMin && atMostMax && enable_request_update;
	}

}
