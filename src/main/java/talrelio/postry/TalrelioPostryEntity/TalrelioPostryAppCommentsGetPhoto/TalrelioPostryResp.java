/*
 * Wraps a photo reply: Gson fills the item object and the boxed balance, which stays null when the
 * reply has no balance key. It shares its simple name with the balance and init reply classes, so
 * imports must name this package.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsGetPhoto;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp {
	@SerializedName("item")
	private TalrelioPostryItem talrelioPostryItem;

	@SerializedName("balance")
	private Float balance;

	public void setTalrelioPostryItem(TalrelioPostryItem talrelioPostryItem){
		this.talrelioPostryItem = talrelioPostryItem;
	}

	public TalrelioPostryItem getTalrelioPostryItem(){
		return talrelioPostryItem;
	}

	public void setBalance(Float balance){
		this.balance = balance;
	}

	public Float getBalance(){
		return balance;
	}

	@Override
 	public String toString(){
		return 
			"Resp{" + 
			"item = '" + talrelioPostryItem + '\'' + 
			",balance = '" + balance + '\'' + 
			"}";
		}
}
