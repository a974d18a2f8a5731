/*
 * Holds paging state read by Gson: whether another page exists and an end cursor.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryPageInfo{

	@SerializedName("has_next_page")
	private boolean hasNextPage;

	/**
	 * Untyped, so a JSON string arrives as String and a JSON null or missing key leaves null.
	 * Check the runtime type before using it as a cursor.
	 */
	@SerializedName("end_cursor")
	private Object endCursor;

	public void setHasNextPage(boolean hasNextPage){
		this.hasNextPage = hasNextPage;
	}

	public boolean isHasNextPage(){
		return hasNextPage;
	}

	public void setEndCursor(Object endCursor){
		this.endCursor = endCursor;
	}

	public Object getEndCursor(){
		return endCursor;
	}

	@Override
 	public String toString(){
		return 
			"PageInfo{" + 
			"has_next_page = '" + hasNextPage + '\'' + 
			",end_cursor = '" + endCursor + '\'' + 
			"}";
		}
}
