/*
 * Gson target for the orders reply's four status lists, each holding TalrelioPostryCompleateItem
 * entries. A list whose key is absent stays null, and the getters hand back the live list, so
 * TalrelioPostryAppOrdersLikes.handle changes compleate in place through getCompleate.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOrdersLikes;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TalrelioPostryResp {

    @SerializedName("canceled")
    private List<TalrelioPostryCompleateItem> canceled;

    @SerializedName("compleate")
    private List<TalrelioPostryCompleateItem> compleate;

    @SerializedName("current")
    private List<TalrelioPostryCompleateItem> current;

    @SerializedName("freezed")
    private List<TalrelioPostryCompleateItem> freezed;

    public void setCanceled(List<TalrelioPostryCompleateItem> canceled) {
        this.canceled = canceled;
    }

    public List<TalrelioPostryCompleateItem> getCanceled() {
        return canceled;
    }

    public void setCurrent(List<TalrelioPostryCompleateItem> current) {
        this.current = current;
    }

    public List<TalrelioPostryCompleateItem> getCurrent() {
        return current;
    }

    /**
     * setCompleate swaps the reference; resetRespListOrdersLikes uses it to install an empty list.
     */
    public void setCompleate(List<TalrelioPostryCompleateItem> compleate) {
        this.compleate = compleate;
    }

    public List<TalrelioPostryCompleateItem> getCompleate() {
        return compleate;
    }

    public void setFreezed(List<TalrelioPostryCompleateItem> freezed) {
        this.freezed = freezed;
    }

    public List<TalrelioPostryCompleateItem> getFreezed() {
        return freezed;
    }

    /**
     * Lists print through their own toString, so each item appears as CompleateItem{...} and an
     * absent list as 'null'; compleate is printed after current.
     */
    @Override
    public String toString() {
        return
                "Resp{" +
                        "canceled = '" + canceled + '\'' +
                        ",current = '" + current + '\'' +
                        ",compleate = '" + compleate + '\'' +
                        ",freezed = '" + freezed + '\'' +
                        "}";
    }
}
