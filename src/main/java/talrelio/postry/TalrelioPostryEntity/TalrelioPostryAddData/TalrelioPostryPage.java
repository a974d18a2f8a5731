/*
 * Holds a list's "page_info": whether more items follow and an end cursor. The cursor is typed
 * Object, so Gson stores a JSON string as String and a JSON null as null, and callers must cast;
 * {"has_next_page":true,"end_cursor":"abc"} gives true and "abc".
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryPage{

	@SerializedName("has_next_page")
	private boolean hasNextPage;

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
