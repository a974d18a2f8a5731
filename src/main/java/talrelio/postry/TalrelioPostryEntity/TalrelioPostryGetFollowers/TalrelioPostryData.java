/*
 * Reads the user object of a followers reply; null when absent.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryData{

	@SerializedName("user")
	private User user;

	public User getUser(){
		return user;
	}
}
