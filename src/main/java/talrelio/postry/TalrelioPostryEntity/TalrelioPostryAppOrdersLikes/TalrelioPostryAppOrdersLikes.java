/*
 * Holds the parsed orders reply and merges its lists: the constructor starts with an empty resp
 * that already has a compleate list, Gson may then replace resp with the parsed one, and handle
 * folds the current orders into compleate.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TalrelioPostryAppOrdersLikes {

    @SerializedName("resp")
    private TalrelioPostryResp talrelioPostryResp;

    @SerializedName("time")
    private int time;

    @SerializedName("day")
    private String day;

    public void setTalrelioPostryResp(TalrelioPostryResp talrelioPostryResp) {
        this.talrelioPostryResp = talrelioPostryResp;
    }

    public TalrelioPostryResp getTalrelioPostryResp() {
        return talrelioPostryResp;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    @Override
    public String toString() {
        return
                "RespAppOrdersLikes{" +
                        "resp = '" + talrelioPostryResp + '\'' +
                        ",time = '" + time + '\'' +
                        ",day = '" + day + '\'' +
                        "}";
    }

    /**
     * Runs the reset so handle finds a non-null compleate list even if no reply was parsed.
     */
    public TalrelioPostryAppOrdersLikes(){
        resetRespListOrdersLikes();
    }

    /**
     * Needs resp and its compleate list to be non-null. The merged list puts current items first,
     * e.g. current [A, B] and compleate [C] give compleate [A, B, C].
     */
    public void handle(){
        List orders = new ArrayList();
        // A reply without "current" adds nothing here. Calling handle twice adds the current items
        // again, creating duplicates.
        if (this.getTalrelioPostryResp().getCurrent() != null) orders.addAll(this.getTalrelioPostryResp().getCurrent());
        // Items are gathered in a separate list first, because clearing compleate before copying
        // would lose them.
        orders.addAll(this.getTalrelioPostryResp().getCompleate());
        this.getTalrelioPostryResp().getCompleate().clear();
        this.getTalrelioPostryResp().getCompleate().addAll(orders);
    }

    /**
     * Replaces the whole resp, so canceled, current and freezed become null and only compleate
     * starts as an empty list.
     */
    public void resetRespListOrdersLikes() {
        talrelioPostryResp = new TalrelioPostryResp();
        this.getTalrelioPostryResp().setCompleate(new ArrayList<>());
    }

}
