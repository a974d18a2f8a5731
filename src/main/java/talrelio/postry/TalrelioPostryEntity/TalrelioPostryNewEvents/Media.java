/*
 * Describes one media item as parsed by Gson: the string fields and the list of thumbnail entries
 * come from the annotated JSON keys, and toString prints them all for logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media {

    @SerializedName("thumbnail_src")
    private String thumbnailSrc;

    @SerializedName("__typename")
    private String typename;

    @SerializedName("id")
    private String id;

    @SerializedName("shortcode")
    private String shortcode;

    /**
     * One element per entry of the JSON array, kept in array order; null, not an empty list, when
     * the key is absent.
     */
    @SerializedName("thumbnail_resources")
    private List<TalrelioPostryThumbnailResourcesItem> thumbnailResources;

    public void setThumbnailSrc(String thumbnailSrc) {
        this.thumbnailSrc = thumbnailSrc;
    }

    public String getThumbnailSrc() {
        return thumbnailSrc;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypename() {
        return typename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getShortcode() {
        return shortcode;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getThumbnailResources.
     */
    public void setThumbnailResources(List<TalrelioPostryThumbnailResourcesItem> thumbnailResources) {
        this.thumbnailResources = thumbnailResources;
    }

    public List<TalrelioPostryThumbnailResourcesItem> getThumbnailResources() {
        return thumbnailResources;
    }

    /**
     * The thumbnail list prints through List.toString, which calls toString on each element, so
     * the output grows with the number of entries.
     */
    @Override
    public String toString() {
        return
                "Media{" +
                        "thumbnail_src = '" + thumbnailSrc + '\'' +
                        ",__typename = '" + typename + '\'' +
                        ",id = '" + id + '\'' +
                        ",shortcode = '" + shortcode + '\'' +
                        ",thumbnail_resources = '" + thumbnailResources + '\'' +
                        "}";
    }
}
