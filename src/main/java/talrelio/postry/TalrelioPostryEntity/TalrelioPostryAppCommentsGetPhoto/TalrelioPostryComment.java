/*
 * Carries one comment nested under an item's comment key; Gson fills the three fields from
 * comment_text, comment_hash and comment_id, and toString prints them for logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsGetPhoto;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryComment {
	@SerializedName("comment_text")
	private String commentText;

	@SerializedName("comment_hash")
	private String commentHash;

	@SerializedName("comment_id")
	private int commentId;

	public void setCommentText(String commentText){
		this.commentText = commentText;
	}

	public String getCommentText(){
		return commentText;
	}

	public void setCommentHash(String commentHash){
		this.commentHash = commentHash;
	}

	public String getCommentHash(){
		return commentHash;
	}

	public void setCommentId(int commentId){
		this.commentId = commentId;
	}

	public int getCommentId(){
		return commentId;
	}

	/**
	 * Wraps every value in single quotes, including the int id, so id 7 prints as comment_id = '7'
	 * and a null text prints as comment_text = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"Comment{" + 
			"comment_text = '" + commentText + '\'' + 
			",comment_hash = '" + commentHash + '\'' + 
			",comment_id = '" + commentId + '\'' + 
			"}";
		}
}
