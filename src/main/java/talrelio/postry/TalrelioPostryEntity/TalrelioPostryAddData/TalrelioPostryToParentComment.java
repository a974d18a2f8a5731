/*
 * Holds the "edge_media_to_parent_comment" object: page info, a count and the listed edge items.
 * Unlike the preview types it adds paging, so a caller reads the edges and then checks
 * getTalrelioPostryPage().isHasNextPage() and the end cursor to see whether the list continues.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryToParentComment{

	@SerializedName("page_info")
	private TalrelioPostryPage talrelioPostryPage;

	/**
	 * Read from JSON and independent of edges.size(); an absent key leaves 0 even when edges are
	 * listed.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> edges;

	public void setTalrelioPostryPage(TalrelioPostryPage talrelioPostryPage){
		this.talrelioPostryPage = talrelioPostryPage;
	}

	public TalrelioPostryPage getTalrelioPostryPage(){
		return talrelioPostryPage;
	}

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
			"EdgeMediaToParentComment{" + 
			"page_info = '" + talrelioPostryPage + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
