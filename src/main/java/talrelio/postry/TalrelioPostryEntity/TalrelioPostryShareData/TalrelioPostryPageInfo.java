/*
 * Maps "page_info". For example, {"has_next_page":true} parses to hasNextPage true and endCursor
 * null, and prints as PageInfo{has_next_page = 'true',end_cursor = 'null'}.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryPageInfo{

	@SerializedName("has_next_page")
	private boolean hasNextPage;

	/**
	 * Declared as Object: a JSON string arrives as a String, and JSON null or a missing key leaves
	 * null.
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
