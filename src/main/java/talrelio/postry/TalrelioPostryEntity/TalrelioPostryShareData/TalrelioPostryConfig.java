/*
 * Holds the JSON "config" object: Gson fills each field from the key named in its @SerializedName,
 * and the accessors only read or replace those fields. A missing key leaves its field null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryConfig{

	@SerializedName("viewer")
	private TalrelioPostryViewer viewer;

	/**
	 * Declared as Object, so Gson keeps whatever JSON type arrives: a string stays a String, and a
	 * number becomes a Double, so 123 prints as 123.0 in toString.
	 */
	@SerializedName("viewerId")
	private Object viewerId;

	@SerializedName("csrf_token")
	private String csrfToken;

	public void setViewer(TalrelioPostryViewer viewer){
		this.viewer = viewer;
	}

	public TalrelioPostryViewer getViewer(){
		return viewer;
	}

	public void setViewerId(Object viewerId){
		this.viewerId = viewerId;
	}

	public Object getViewerId(){
		return viewerId;
	}

	public void setCsrfToken(String csrfToken){
		this.csrfToken = csrfToken;
	}

	public String getCsrfToken(){
		return csrfToken;
	}

	@Override
 	public String toString(){
		// Labels use the JSON key names rather than the field names, and each value is quoted, so
		// a null prints as 'null'.
		return 
			"Config{" + 
			"viewer = '" + viewer + '\'' + 
			",viewerId = '" + viewerId + '\'' + 
			",csrf_token = '" + csrfToken + '\'' + 
			"}";
		}
}
