/*
 * Middle link between the root object and the post record: Gson maps this object's
 * "shortcode_media" key into the one field, and toString prints that nested record under the same
 * JSON key.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryGraphql{

	@SerializedName("shortcode_media")
	private TalrelioPostryShortM talrelioPostryShortM;

	public void setTalrelioPostryShortM(TalrelioPostryShortM talrelioPostryShortM){
		this.talrelioPostryShortM = talrelioPostryShortM;
	}

	public TalrelioPostryShortM getTalrelioPostryShortM(){
		return talrelioPostryShortM;
	}

	@Override
 	public String toString(){
		return 
			"Graphql{" + 
			"shortcode_media = '" + talrelioPostryShortM + '\'' + 
			"}";
		}
}
