/*
 * Holds a post's "edge_media_preview_comment" object, with a count and a list of edge items that
 * each wrap one node; Gson fills both fields from the matching JSON keys.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgePreviewComment{

	/**
	 * The count is read straight from JSON, and nothing ties it to edges.size(). A count of 120
	 * with only 3 listed edges is kept as given, and an absent key leaves 0.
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
