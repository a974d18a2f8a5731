/*
 * Top-level followers response that Gson fills from "data" and "status"; toHashMap then follows
 * data, user, edge_followed_by and edges down to each node and indexes the nodes by id.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class TalrelioPostryGetFollowers{

	@SerializedName("data")
	private TalrelioPostryData talrelioPostryData;

	@SerializedName("status")
	private String status;

	public void setTalrelioPostryData(TalrelioPostryData talrelioPostryData){
		this.talrelioPostryData = talrelioPostryData;
	}

	public TalrelioPostryData getTalrelioPostryData(){
		return talrelioPostryData;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"RespGetFollowers{" + 
			"data = '" + talrelioPostryData + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}


	// Maps follower id to node; missing data leaves the map empty or partial
	public HashMap<String,TalrelioPostryNode> toHashMap(){
		HashMap<String,TalrelioPostryNode> hashMap = new HashMap<>();

		try{
			for (TalrelioPostryEdgesItem edgesItem :
					talrelioPostryData.getUser().getTalrelioPostryEdgeFollowedBy().getEdges()) {
				// Stores the node object itself, not a copy, so changes made through the map show
				// in this response; a repeated id keeps the later node, e.g. edges A(id 1), B(id
				// 2), C(id 1) give {1: C, 2: B}.
				hashMap.put(edgesItem.getTalrelioPostryNode().getId(),edgesItem.getTalrelioPostryNode());
			}
		} catch (Exception e){

		}

		return hashMap;
	}
}
