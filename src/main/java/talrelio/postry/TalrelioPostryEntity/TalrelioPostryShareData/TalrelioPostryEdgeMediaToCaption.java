/*
 * Maps a JSON object whose only key, "edges", holds a list of TalrelioPostryEdgesItem, each
 * wrapping one node. Gson builds the list from the field's generic type, and a missing key leaves
 * it null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaToCaption{

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> edges;

	public void setEdges(List<TalrelioPostryEdgesItem> edges){
		this.edges = edges;
	}

	public List<TalrelioPostryEdgesItem> getEdges(){
		return edges;
	}

	@Override
 	public String toString(){
		return 
			"EdgeMediaToCaption{" + 
			"edges = '" + edges + '\'' + 
			"}";
		}
}
