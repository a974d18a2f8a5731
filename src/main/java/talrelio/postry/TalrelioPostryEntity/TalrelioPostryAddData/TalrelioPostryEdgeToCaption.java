/*
 * Wraps the "edge_media_to_caption" object, which carries only an edges list and no count, so
 * callers read items through getEdges(), which is null when the key is missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeToCaption{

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
