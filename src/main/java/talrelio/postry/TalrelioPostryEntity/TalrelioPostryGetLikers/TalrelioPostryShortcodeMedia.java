/*
 * Reads only edge_liked_by of a post, which holds the likers; null when absent.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryShortcodeMedia{

	@SerializedName("edge_liked_by")
	private TalrelioPostryEdgeLikedBy talrelioPostryEdgeLikedBy;

	public TalrelioPostryEdgeLikedBy getTalrelioPostryEdgeLikedBy(){
		return talrelioPostryEdgeLikedBy;
	}
}
