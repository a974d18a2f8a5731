/*
 * Holds one page of a likers edge, with the same "page_info", "count" and "edges" keys as the
 * followers edge but typed to the likers package classes.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeLikedBy{

	@SerializedName("page_info")
	private TalrelioPostryPageInfo talrelioPostryPageInfo;

	/**
	 * Taken as sent; nothing here keeps it equal to the size of edges.
	 */
	@SerializedName("count")
	private int count;

	/**
	 * Null when the key is missing.
	 */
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
			"EdgeLikedBy{" + 
			"page_info = '" + talrelioPostryPageInfo + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
