/*
 * Wraps the result of making a comment: the created item and the updated balance. Balance is a
 * boxed Float, so it stays null rather than 0 when the response omits "balance".
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsMake;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp{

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
