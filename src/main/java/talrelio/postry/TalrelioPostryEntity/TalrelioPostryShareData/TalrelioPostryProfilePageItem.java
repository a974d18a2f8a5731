/*
 * Maps one element of the "ProfilePage" list: page flags plus a graphql block whose user field
 * carries the profile. Missing booleans read as false, and missing objects read as null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryProfilePageItem{

	@SerializedName("logging_page_id")
	private String loggingPageId;

	/**
	 * Declared as Object, so Gson stores whatever JSON type arrives: a string, a Double for a
	 * number, a map for an object, or null.
	 */
	@SerializedName("toast_content_on_load")
	private Object toastContentOnLoad;

	@SerializedName("show_suggested_profiles")
	private boolean showSuggestedProfiles;

	/**
	 * The nested user object is reached through this field's public user field, and it is null
	 * when the JSON omits "graphql".
	 */
	@SerializedName("graphql")
	private TalrelioPostryGraphql talrelioPostryGraphql;

	@SerializedName("show_follow_dialog")
	private boolean showFollowDialog;

	public void setLoggingPageId(String loggingPageId){
		this.loggingPageId = loggingPageId;
	}

	public String getLoggingPageId(){
		return loggingPageId;
	}

	public void setToastContentOnLoad(Object toastContentOnLoad){
		this.toastContentOnLoad = toastContentOnLoad;
	}

	public Object getToastContentOnLoad(){
		return toastContentOnLoad;
	}

	public void setShowSuggestedProfiles(boolean showSuggestedProfiles){
		this.showSuggestedProfiles = showSuggestedProfiles;
	}

	public boolean isShowSuggestedProfiles(){
		return showSuggestedProfiles;
	}

	public void setTalrelioPostryGraphql(TalrelioPostryGraphql talrelioPostryGraphql){
		this.talrelioPostryGraphql = talrelioPostryGraphql;
	}

	public TalrelioPostryGraphql getTalrelioPostryGraphql(){
		return talrelioPostryGraphql;
	}

	public void setShowFollowDialog(boolean showFollowDialog){
		this.showFollowDialog = showFollowDialog;
	}

	public boolean isShowFollowDialog(){
		return showFollowDialog;
	}

	@Override
 	public String toString(){
		return 
			"ProfilePageItem{" + 
			"logging_page_id = '" + loggingPageId + '\'' + 
			",toast_content_on_load = '" + toastContentOnLoad + '\'' + 
			",show_suggested_profiles = '" + showSuggestedProfiles + '\'' + 
			",graphql = '" + talrelioPostryGraphql + '\'' + 
			",show_follow_dialog = '" + showFollowDialog + '\'' + 
			"}";
		}
}
