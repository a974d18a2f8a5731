/*
 * Maps "entry_data", which holds one list of page items per page kind. Either list is null when
 * its key is missing, so check before indexing into it, for example with get(0).
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEntryData{

	@SerializedName("PostPage")
	private List<TalrelioPostryPostPageItem> postPage;

	/**
	 * Public with no accessors, so callers read and write it directly. Each item carries its own
	 * graphql block.
	 */
	@SerializedName("ProfilePage")
	public List<TalrelioPostryProfilePageItem> profilePage;

	public void setPostPage(List<TalrelioPostryPostPageItem> postPage){
		this.postPage = postPage;
	}

	public List<TalrelioPostryPostPageItem> getPostPage(){
		return postPage;
	}

	@Override
 	public String toString(){
		return 
			"EntryData{" + 
			"postPage = '" + postPage + '\'' + 
			"}";
		}
}
