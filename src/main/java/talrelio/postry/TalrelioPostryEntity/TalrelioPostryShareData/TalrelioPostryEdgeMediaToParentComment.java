/*
 * Maps a paged edge list: "page_info" tells whether more results follow, "count" is the reported
 * total, and "edges" holds the items of this page. Fields absent from the JSON stay null or 0.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeMediaToParentComment{

	/**
	 * Null when the JSON has no "page_info", so read hasNextPage only after a null check.
	 */
	@SerializedName("page_info")
	private TalrelioPostryPageInfo talrelioPostryPageInfo;

	/**
	 * Reported by the JSON, not computed from edges, so it can exceed the number of items loaded
	 * so far.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> edges;

	public void setTalrelioPostryPageInfo(TalrelioPostryPageInfo talrelioPostryPageInfo){
		this.talrelioPostryPageInfo = talrelioPostryPageInfo;
	}

	public TalrelioPostryPageInfo getTalrelioPostryPageInfo(){
		return talrelioPostryPageInfo;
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
			"page_info = '" + talrelioPostryPageInfo + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
