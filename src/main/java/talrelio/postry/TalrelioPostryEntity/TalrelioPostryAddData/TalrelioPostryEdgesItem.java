/*
 * Holds one element of an edges list; Gson unwraps its "node" key into the single field. The
 * comment, like, caption and parent-comment lists share this item type, so one node class receives
 * every shape.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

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
