/*
 * Keeps only is_private; a missing key leaves it false.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryOwner{

	@SerializedName("is_private")
	private boolean isPrivate;

	public boolean isIsPrivate(){
		return isPrivate;
	}
}
