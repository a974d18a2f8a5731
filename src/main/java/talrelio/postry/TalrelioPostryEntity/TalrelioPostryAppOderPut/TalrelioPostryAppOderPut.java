/*
 * Gson target for a reply with a day string, a time value and a nested resp object whose status is
 * read through getStatus.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppOderPut;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryAppOderPut {

    @SerializedName("day")
    private String mDay;

    @SerializedName("resp")
    private Resp mResp;

    /**
     * Boxed Long, so an absent time stays null.
     */
    @SerializedName("time")
    private Long mTime;

    public String getDay() {
        return mDay;
    }

    public void setDay(String day) {
        mDay = day;
    }

    public Resp getResp() {
        return mResp;
    }

    public void setResp(Resp resp) {
        mResp = resp;
    }

    public Long getTime() {
        return mTime;
    }

    public void setTime(Long time) {
        mTime = time;
    }

    /**
     * Non-static inner class, so each Resp is tied to an enclosing TalrelioPostryAppOderPut
     * instance; error and errorCode have no getters here, and only error is public.
     */
    public class Resp {

        @SerializedName("error")
        public String error = null;

        @SerializedName("error_code")
        private int errorCode = 0;

        @SerializedName("status")
        private String mStatus;

        public String getStatus() {
            return mStatus;
        }

        public void setStatus(String status) {
            mStatus = status;
        }

    }

}
