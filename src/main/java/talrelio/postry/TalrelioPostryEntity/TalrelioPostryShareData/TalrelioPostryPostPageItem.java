/*
 * Wraps one element of the "PostPage" list. Its graphql block is where shortcode_media is read
 * from.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryPostPageItem{

	@SerializedName("graphql")
	private TalrelioPostryGraphql talrelioPostryGraphql;

	public void setTalrelioPostryGraphql(TalrelioPostryGraphql talrelioPostryGraphql){
		this.talrelioPostryGraphql = talrelioPostryGraphql;
	}

	public TalrelioPostryGraphql getTalrelioPostryGraphql(){
		return talrelioPostryGraphql;
	}

	@Override
 	public String toString(){
		return 
			"PostPageItem{" + 
			"graphql = '" + talrelioPostryGraphql + '\'' + 
			"}";
		}
}
