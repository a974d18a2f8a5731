/*
 * Holds one entry of a comments list as Gson maps it from the JSON keys "day", "time" and "resp".
 * It can also be built by hand around a single response text.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsList;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TalrelioPostryAppListC{

	@SerializedName("day")
	private String day;

	@SerializedName("time")
	private int time;

	@SerializedName("resp")
	private List<String> resp;


	public TalrelioPostryAppListC() {
	}

	/**
	 * Wraps the given text in a new one-element ArrayList so more entries can be added later. Here
	 * day stays null and time stays 0.
	 */
	public TalrelioPostryAppListC(String item) {
		this.resp = new ArrayList<>();
		this.resp.add(item);
	}

	public void setResp(List<String> resp){
		this.resp = resp;
	}

	public List<String> getResp()
	{
		return resp;
	}

	public void setTime(int time){
		this.time = time;
	}

	public int getTime(){
		return time;
	}

	public void setDay(String day){
		this.day = day;
	}

	public String getDay(){
		return day;
	}

	@Override
 	public String toString(){
		return 
			"RespAppCommentsList{" + 
			"resp = '" + resp + '\'' + 
			",time = '" + time + '\'' + 
			",day = '" + day + '\'' + 
			"}";
		}
}
