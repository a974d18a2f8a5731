/*
 * Carries Gson-parsed DASH video details for one media item. The manifest is kept untyped, so
 * callers must inspect its runtime type before use.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryDashInfo{

	@SerializedName("is_dash_eligible")
	private boolean isDashEligible;

	/**
	 * The JSON number here must fit in an int, otherwise Gson throws while parsing; a missing key
	 * leaves 0.
	 */
	@SerializedName("number_of_qualities")
	private int numberOfQualities;

	/**
	 * Declared as Object, so Gson stores a JSON object as a map, a string as String and any number
	 * as Double. The field stays null when the key is missing or null.
	 */
	@SerializedName("video_dash_manifest")
	private Object videoDashManifest;

	public void setIsDashEligible(boolean isDashEligible){
		this.isDashEligible = isDashEligible;
	}

	public boolean isIsDashEligible(){
		return isDashEligible;
	}

	public void setNumberOfQualities(int numberOfQualities){
		this.numberOfQualities = numberOfQualities;
	}

	public int getNumberOfQualities(){
		return numberOfQualities;
	}

	public void setVideoDashManifest(Object videoDashManifest){
		this.videoDashManifest = videoDashManifest;
	}

	public Object getVideoDashManifest(){
		return videoDashManifest;
	}

	@Override
 	public String toString(){
		return 
			"DashInfo{" + 
			"is_dash_eligible = '" + isDashEligible + '\'' + 
			",number_of_qualities = '" + numberOfQualities + '\'' + 
			",video_dash_manifest = '" + videoDashManifest + '\'' + 
			"}";
		}
}
