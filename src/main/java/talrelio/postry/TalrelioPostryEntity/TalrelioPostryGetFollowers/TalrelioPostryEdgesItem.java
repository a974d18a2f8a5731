package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps one node. getTalrelioPostryNode is null when the JSON item has no "node" key.
 */
public class TalrelioPostryEdgesItem{

	@SerializedName("node")
	private TalrelioPostryNode talrelioPostryNode;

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
