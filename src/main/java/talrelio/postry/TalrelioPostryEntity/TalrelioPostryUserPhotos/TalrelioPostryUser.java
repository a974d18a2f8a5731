package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

/**
 * The items are reached through getTalrelioPostryEdgeOwnerToTimelineMedia().getEdges(), then
 * getTalrelioPostryNode() on each entry. Any link in that chain may be null.
 */
public class TalrelioPostryUser{

	@SerializedName("edge_owner_to_timeline_media")
	private TalrelioPostryEdgeOwnerToTimelineMedia talrelioPostryEdgeOwnerToTimelineMedia;

	public void setTalrelioPostryEdgeOwnerToTimelineMedia(TalrelioPostryEdgeOwnerToTimelineMedia talrelioPostryEdgeOwnerToTimelineMedia){
		this.talrelioPostryEdgeOwnerToTimelineMedia = talrelioPostryEdgeOwnerToTimelineMedia;
	}

	public TalrelioPostryEdgeOwnerToTimelineMedia getTalrelioPostryEdgeOwnerToTimelineMedia(){
		return talrelioPostryEdgeOwnerToTimelineMedia;
	}

	@Override
 	public String toString(){
		return 
			"User{" + 
			"edge_owner_to_timeline_media = '" + talrelioPostryEdgeOwnerToTimelineMedia + '\'' + 
			"}";
		}
}
