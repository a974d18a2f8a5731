/*
 * Gson target for one order entry in the orders-likes reply, with the same keys as
 * TalrelioPostryRespItem except module, bans, type and user_id. Gson fills the private fields by
 * their @SerializedName keys; the setters are for items built by hand. Missing numeric keys leave
 * 0, missing text keys leave null, and toString prints all ten fields in quotes for logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes;

import com.google.gson.annotations.SerializedName;

/**
 * One order entry, shared by all four status lists in TalrelioPostryResp.
 */
public class TalrelioPostryCompleateItem {

    /**
     * Text fields stay null when the key is absent, so callers using photoUrl, locale or shortcode
     * should expect null.
     */
    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("likes")
    private int likes;

    @SerializedName("time")
    private int time;

    @SerializedName("views")
    private int views;

    @SerializedName("id")
    private int id;

    @SerializedName("locale")
    private String locale;

    @SerializedName("sex")
    private int sex;

    @SerializedName("cnt")
    private int cnt;

    @SerializedName("shortcode")
    private String shortcode;

    /**
     * Only photo_id is a long; id, time, likes, views, sex and cnt are ints and cannot hold values
     * above 2147483647.
     */
    @SerializedName("photo_id")
    private long photoId;

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public long getPhotoId() {
        return photoId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSex() {
        return sex;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public int getCnt() {
        return cnt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public String getShortcode() {
        return shortcode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getViews() {
        return views;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getLikes() {
        return likes;
    }

    /**
     * Prints the fields in a different order than they are declared, starting with photo_id; a
     * missing photo_url shows as 'null' and an absent count as '0'.
     */
    @Override
    public String toString() {
        return
                "CompleateItem{" +
                        "photo_id = '" + photoId + '\'' +
                        ",sex = '" + sex + '\'' +
                        ",cnt = '" + cnt + '\'' +
                        ",id = '" + id + '\'' +
                        ",photo_url = '" + photoUrl + '\'' +
                        ",time = '" + time + '\'' +
                        ",shortcode = '" + shortcode + '\'' +
                        ",locale = '" + locale + '\'' +
                        ",views = '" + views + '\'' +
                        ",likes = '" + likes + '\'' +
                        "}";
    }
}
