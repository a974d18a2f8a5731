/*
 * Maps one page of an edge list: page_info carries the paging state, count is the total the JSON
 * reports, and edges holds only the items delivered in this page.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeOwnerToTimelineMedia{

	@SerializedName("page_info")
	private TalrelioPostryPageInfo talrelioPostryPageInfo;

	/**
	 * Not derived from edges. A JSON value that isn't a whole number within int range makes Gson
	 * throw JsonSyntaxException.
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
			"EdgeOwnerToTimelineMedia{" + 
			"page_info = '" + talrelioPostryPageInfo + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
