/*
 * Root object that Gson fills from JSON whose top-level "graphql" key leads to the post record,
 * reached by getTalrelioPostryGraphql().getTalrelioPostryShortM(); either step returns null when
 * its key is missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAddData{

	@SerializedName("graphql")
	private TalrelioPostryGraphql talrelioPostryGraphql;

	public void setTalrelioPostryGraphql(TalrelioPostryGraphql talrelioPostryGraphql){
		this.talrelioPostryGraphql = talrelioPostryGraphql;
	}

	public TalrelioPostryGraphql getTalrelioPostryGraphql(){
		return talrelioPostryGraphql;
	}

}
