/*
 * Holds a JSON reply about an authentication attempt. Gson fills each private field by reflection
 * from the key in its @SerializedName, and the setters and getters only read or replace those
 * fields. A key absent from the JSON leaves its boolean false and its string null.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryTwoFactors;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryTwoFactors{

	/**
	 * Gson matches on this annotation string, not on the field or accessor names. Renaming the
	 * field alone therefore leaves parsing unchanged, while changing the string breaks it.
	 */
	@SerializedName("authenticated")
	private boolean authenticated;

	@SerializedName("oneTapPrompt")
	private boolean oneTapPrompt;

	@SerializedName("fr")
	private String fr;

	@SerializedName("userId")
	private String userId;

	@SerializedName("reactivated")
	private boolean reactivated;

	@SerializedName("status")
	private String status;

	public void setAuthenticated(boolean authenticated){
		this.authenticated = authenticated;
	}

	public boolean isAuthenticated(){
		return authenticated;
	}

	public void setOneTapPrompt(boolean oneTapPrompt){
		this.oneTapPrompt = oneTapPrompt;
	}

	public boolean isOneTapPrompt(){
		return oneTapPrompt;
	}

	public void setFr(String fr){
		this.fr = fr;
	}

	public String getFr(){
		return fr;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setReactivated(boolean reactivated){
		this.reactivated = reactivated;
	}

	public boolean isReactivated(){
		return reactivated;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Each value is labelled with its JSON key and wrapped in single quotes, booleans
		// included, and a null string prints as 'null'.
		return 
			"RespTwoFactors{" + 
			"authenticated = '" + authenticated + '\'' + 
			",oneTapPrompt = '" + oneTapPrompt + '\'' + 
			",fr = '" + fr + '\'' + 
			",userId = '" + userId + '\'' + 
			",reactivated = '" + reactivated + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
