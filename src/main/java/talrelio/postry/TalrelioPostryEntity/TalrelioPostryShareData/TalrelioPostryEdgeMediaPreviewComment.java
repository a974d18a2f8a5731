/*
 * Maps a JSON block holding a reported "count" and a list of "edges", each edge wrapping one node.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaPreviewComment{

	/**
	 * Taken straight from the JSON. Nothing here ties it to edges.size(). A missing key leaves 0,
	 * and a number outside int range makes Gson throw JsonSyntaxException.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> edges;

	public void setCount(int count){
		this.count = count;
	}

	public int getCount(){
		return count;
	}

	public void setEdges(List<TalrelioPostryEdgesItem> edges){
		this.edges = edges;
	}

	public List<TalrelioPostryEdgesItem> getEdges(){
		return edges;
	}

	@Override
 	public String toString(){
		return 
			"EdgeMediaPreviewComment{" + 
			"count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
