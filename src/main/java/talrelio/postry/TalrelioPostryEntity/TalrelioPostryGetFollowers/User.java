/*
 * Holds the user object of a followers response: Gson fills the followed-by edge from
 * "edge_followed_by" and the mutual edge from "edge_mutual_followed_by", and toHashMap in
 * TalrelioPostryGetFollowers reads only the followed-by edge.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

public class User{

	/**
	 * Null when the key is missing, which makes toHashMap return an empty map.
	 */
	@SerializedName("edge_followed_by")
	private TalrelioPostryEdgeFollowedBy talrelioPostryEdgeFollowedBy;

	@SerializedName("edge_mutual_followed_by")
	private TalrelioPostryEdgeMutualFollowedBy talrelioPostryEdgeMutualFollowedBy;

	public void setTalrelioPostryEdgeFollowedBy(TalrelioPostryEdgeFollowedBy talrelioPostryEdgeFollowedBy){
		this.talrelioPostryEdgeFollowedBy = talrelioPostryEdgeFollowedBy;
	}

	public TalrelioPostryEdgeFollowedBy getTalrelioPostryEdgeFollowedBy(){
		return talrelioPostryEdgeFollowedBy;
	}

	public void setTalrelioPostryEdgeMutualFollowedBy(TalrelioPostryEdgeMutualFollowedBy talrelioPostryEdgeMutualFollowedBy){
		this.talrelioPostryEdgeMutualFollowedBy = talrelioPostryEdgeMutualFollowedBy;
	}

	public TalrelioPostryEdgeMutualFollowedBy getTalrelioPostryEdgeMutualFollowedBy(){
		return talrelioPostryEdgeMutualFollowedBy;
	}

	/**
	 * Nested objects print through their own toString, and null ones as null.
	 */
	@Override
 	public String toString(){
		return 
			"User{" + 
			"edge_followed_by = '" + talrelioPostryEdgeFollowedBy + '\'' + 
			",edge_mutual_followed_by = '" + talrelioPostryEdgeMutualFollowedBy + '\'' + 
			"}";
		}
}
