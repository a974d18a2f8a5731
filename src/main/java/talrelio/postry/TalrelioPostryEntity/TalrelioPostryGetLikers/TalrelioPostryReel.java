/*
 * Holds the reel nested in a liker node, with owner, expiry, flags, id, latest media value and
 * seen state read by Gson; it matches the followers reel field for field but uses the
 * likers-package owner type.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryReel{

	@SerializedName("owner")
	private TalrelioPostryOwner talrelioPostryOwner;

	/**
	 * Gson accepts only a whole number that fits in an int here and in latestReelMedia; absent
	 * keys leave 0.
	 */
	@SerializedName("expiring_at")
	private int expiringAt;

	@SerializedName("has_pride_media")
	private boolean hasPrideMedia;

	@SerializedName("id")
	private String id;

	@SerializedName("latest_reel_media")
	private int latestReelMedia;

	/**
	 * Gson chooses the runtime type (null, Boolean, Double for numbers, String, a list or a map),
	 * so callers must check the type before casting.
	 */
	@SerializedName("seen")
	private Object seen;

	public void setTalrelioPostryOwner(TalrelioPostryOwner talrelioPostryOwner){
		this.talrelioPostryOwner = talrelioPostryOwner;
	}

	public TalrelioPostryOwner getTalrelioPostryOwner(){
		return talrelioPostryOwner;
	}

	public void setExpiringAt(int expiringAt){
		this.expiringAt = expiringAt;
	}

	public int getExpiringAt(){
		return expiringAt;
	}

	public void setHasPrideMedia(boolean hasPrideMedia){
		this.hasPrideMedia = hasPrideMedia;
	}

	public boolean isHasPrideMedia(){
		return hasPrideMedia;
	}

	public void setId(String id){
		this.id = id;
	}

	public String getId(){
		return id;
	}

	public void setLatestReelMedia(int latestReelMedia){
		this.latestReelMedia = latestReelMedia;
	}

	public int getLatestReelMedia(){
		return latestReelMedia;
	}

	public void setSeen(Object seen){
		this.seen = seen;
	}

	public Object getSeen(){
		return seen;
	}

	@Override
 	public String toString(){
		return 
			"Reel{" + 
			"owner = '" + talrelioPostryOwner + '\'' + 
			",expiring_at = '" + expiringAt + '\'' + 
			",has_pride_media = '" + hasPrideMedia + '\'' + 
			",id = '" + id + '\'' + 
			",latest_reel_media = '" + latestReelMedia + '\'' + 
			",seen = '" + seen + '\'' + 
			"}";
		}
}
