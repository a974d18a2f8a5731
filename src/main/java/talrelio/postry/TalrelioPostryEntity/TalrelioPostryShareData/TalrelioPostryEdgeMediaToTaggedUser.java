/*
 * Maps a JSON object whose single key, "edges", is a list of TalrelioPostryEdgesItem. When the key
 * is absent the list stays null, not empty.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaToTaggedUser{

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
			"EdgeMediaToTaggedUser{" + 
			"edges = '" + edges + '\'' + 
			"}";
		}
}
