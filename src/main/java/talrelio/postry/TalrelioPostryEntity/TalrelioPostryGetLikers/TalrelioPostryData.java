/*
 * Wraps the "shortcode_media" object of a likers response; Gson sets it, and it stays null when
 * the key is absent, which toString prints as null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryData {

	@SerializedName("shortcode_media")
	private TalrelioPostryShortcodeMedia talrelioPostryShortcodeMedia;

	public void setTalrelioPostryShortcodeMedia(TalrelioPostryShortcodeMedia talrelioPostryShortcodeMedia){
		this.talrelioPostryShortcodeMedia = talrelioPostryShortcodeMedia;
	}

	public TalrelioPostryShortcodeMedia getTalrelioPostryShortcodeMedia(){
		return talrelioPostryShortcodeMedia;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"shortcode_media = '" + talrelioPostryShortcodeMedia + '\'' + 
			"}";
		}
}
