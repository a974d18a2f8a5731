/*
 * Wraps one liker node read from the "node" key.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryEdgesItem{

	@SerializedName("node")
	private TalrelioPostryNode talrelioPostryNode;

	/**
	 * Not annotated, so Gson binds it only from a "ratingOfLiker" key; otherwise it stays 0, and
	 * toString omits it.
	 */
	public int ratingOfLiker = 0;
	public void setTalrelioPostryNode(TalrelioPostryNode talrelioPostryNode){
		this.talrelioPostryNode = talrelioPostryNode;
	}

	public TalrelioPostryNode getTalrelioPostryNode(){
		return talrelioPostryNode;
	}

	@Override
 	public String toString(){
		return 
			"EdgesItem{" + 
			"node = '" + talrelioPostryNode + '\'' + 
			"}";
		}
}
