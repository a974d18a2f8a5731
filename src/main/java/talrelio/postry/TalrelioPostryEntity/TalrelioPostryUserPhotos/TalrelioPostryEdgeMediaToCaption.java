/*
 * Holds the list under the "edges" key. Each entry wraps a full TalrelioPostryNode, so this data
 * uses the same node type as timeline items rather than a plain string.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaToCaption{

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
			"EdgeMediaToCaption{" + 
			"edges = '" + talrelioPostryEdges + '\'' + 
			"}";
		}
}
