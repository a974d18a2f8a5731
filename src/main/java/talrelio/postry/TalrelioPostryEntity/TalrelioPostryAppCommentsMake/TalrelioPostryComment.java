/*
 * Carries one comment's id, text and hash, which Gson fills from the snake_case keys. It is nested
 * inside the item of a comment-making response and printed within that item's toString.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppCommentsMake;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryComment{

	@SerializedName("comment_hash")
	private String commentHash;

	/**
	 * A missing "comment_id" key leaves this at 0, because the field is a primitive int.
	 */
	@SerializedName("comment_id")
	private int commentId;

	@SerializedName("comment_text")
	private String commentText;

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
