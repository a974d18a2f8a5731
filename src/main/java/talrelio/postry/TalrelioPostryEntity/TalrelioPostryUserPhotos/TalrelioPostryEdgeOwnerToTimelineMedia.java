/*
 * Holds one page of timeline media from a Gson-parsed reply. It carries the edge list, a count
 * read from its own key, and the paging state held in TalrelioPostryPageInfo. Any of the three
 * object or list fields is null when its key is absent.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeOwnerToTimelineMedia{

	@SerializedName("page_info")
	private TalrelioPostryPageInfo talrelioPostryPageInfo;

	/**
	 * Read from the JSON rather than computed from edges, so it can differ from the number of
	 * entries in that list.
	 */
	@SerializedName("count")
	private int count;

	@SerializedName("edges")
	private List<TalrelioPostryEdgesItem> talrelioPostryEdges;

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

	public void setEdges(List<TalrelioPostryEdgesItem> talrelioPostryEdges){
		this.talrelioPostryEdges = talrelioPostryEdges;
	}

	public List<TalrelioPostryEdgesItem> getEdges(){
		return talrelioPostryEdges;
	}

	@Override
 	public String toString(){
		return 
			"EdgeOwnerToTimelineMedia{" + 
			"page_info = '" + talrelioPostryPageInfo + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + talrelioPostryEdges + '\'' + 
			"}";
		}
}
