/*
 * Photo width and height; Gson leaves either at 0 when its key is missing.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryDimensions{

	@SerializedName("width")
	private int width;

	@SerializedName("height")
	private int height;

	public int getWidth(){
		return width;
	}

	public int getHeight(){
		return height;
	}
}
