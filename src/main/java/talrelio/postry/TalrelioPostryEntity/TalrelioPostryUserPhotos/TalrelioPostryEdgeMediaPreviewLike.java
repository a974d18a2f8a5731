/*
 * Pairs a count with a list of edge entries, both parsed by Gson. count comes from its own key and
 * is not derived from the list, so the two can differ.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaPreviewLike{

	@SerializedName("count")
	private int count;

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> talrelioPostryEdges;

	public void setCount(int count){
		this.count = count;
	}

	public int getCount(){
		return count;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through getEdges.
	 */
	public void setEdges(List<TalrelioPostryEdgesItem> talrelioPostryEdges){
		this.talrelioPostryEdges = talrelioPostryEdges;
	}

	public List<TalrelioPostryEdgesItem> getEdges(){
		return talrelioPostryEdges;
	}

	@Override
 	public String toString(){
		return 
			"EdgeMediaPreviewLike{" + 
			"count = '" + count + '\'' + 
			",edges = '" + talrelioPostryEdges + '\'' + 
			"}";
		}
}
