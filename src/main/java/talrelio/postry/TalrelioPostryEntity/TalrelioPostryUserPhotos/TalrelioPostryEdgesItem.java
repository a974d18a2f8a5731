/*
 * Wraps one TalrelioPostryNode under the "node" key. getTalrelioPostryNode returns null when the
 * key is absent, so each entry needs a null check.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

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
