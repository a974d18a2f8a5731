/*
 * Maps a "graphql" block holding either a "shortcode_media" object or a "user" object. A key the
 * JSON lacks leaves its field null, so a caller knows which kind it got by which field is set.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryGraphql{

	@SerializedName("shortcode_media")
	private TalrelioPostryShortcodeMedia talrelioPostryShortcodeMedia;

	/**
	 * Public with no accessors, so callers read it directly. It is null in a block that carries
	 * only shortcode_media.
	 */
	@SerializedName("user")
	public TalrelioPostryUser talrelioPostryUser;

	public void setTalrelioPostryShortcodeMedia(TalrelioPostryShortcodeMedia talrelioPostryShortcodeMedia){
		this.talrelioPostryShortcodeMedia = talrelioPostryShortcodeMedia;
	}

	public TalrelioPostryShortcodeMedia getTalrelioPostryShortcodeMedia(){
		return talrelioPostryShortcodeMedia;
	}

	@Override
 	public String toString(){
		return 
			"Graphql{" + 
			"shortcode_media = '" + talrelioPostryShortcodeMedia + '\'' + 
			"}";
		}
}
