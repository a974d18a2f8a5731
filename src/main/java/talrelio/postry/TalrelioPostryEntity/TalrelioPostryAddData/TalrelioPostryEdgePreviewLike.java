/*
 * Holds a post's "edge_media_preview_like" object, with the same shape as the comment preview: a
 * JSON count plus a list of node-wrapping edge items. toString prints both under the label
 * EdgeMediaPreviewLike.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgePreviewLike{

	@SerializedName("count")
	private int count;

	/**
	 * Null when the key is absent and an empty list when the JSON gives []. The count above does
	 * not depend on this list's length.
	 */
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
			"EdgeMediaPreviewLike{" + 
			"count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
