package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Children use the same edge-and-node shape as the timeline, so each child is a full
 * TalrelioPostryNode.
 */
public class TalrelioPostryEdgeSidecarToChildren{

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> talrelioPostryEdges;

	public void setEdges(List<TalrelioPostryEdgesItem> talrelioPostryEdges){
		this.talrelioPostryEdges = talrelioPostryEdges;
	}

	public List<TalrelioPostryEdgesItem> getEdges(){
		return talrelioPostryEdges;
	}

	@Override
 	public String toString(){
		return 
			"EdgeSidecarToChildren{" + 
			"edges = '" + talrelioPostryEdges + '\'' + 
			"}";
		}
}
