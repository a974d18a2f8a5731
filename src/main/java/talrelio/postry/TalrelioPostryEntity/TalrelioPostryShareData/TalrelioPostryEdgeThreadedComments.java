/*
 * Maps a paged list of edges with its page_info and a reported count, in the same layout as the
 * other paged edge types in this package.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryEdgeThreadedComments{

	/**
	 * Stays null when the JSON omits "page_info", in which case there is no cursor to continue
	 * from.
	 */
	@SerializedName("page_info")
	private TalrelioPostryPageInfo talrelioPostryPageInfo;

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
			"EdgeThreadedComments{" + 
			"page_info = '" + talrelioPostryPageInfo + '\'' + 
			",count = '" + count + '\'' + 
			",edges = '" + edges + '\'' + 
			"}";
		}
}
