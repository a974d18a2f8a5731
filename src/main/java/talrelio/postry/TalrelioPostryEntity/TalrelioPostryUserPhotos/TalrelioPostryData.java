/*
 * Wraps the user object found under the "data" key of a Gson-parsed reply. getUser returns null
 * when that key is missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryData{

	@SerializedName("user")
	private TalrelioPostryUser talrelioPostryUser;

	public void setUser(TalrelioPostryUser talrelioPostryUser){
		this.talrelioPostryUser = talrelioPostryUser;
	}

	public TalrelioPostryUser getUser(){
		return talrelioPostryUser;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"user = '" + talrelioPostryUser + '\'' + 
			"}";
		}
}
