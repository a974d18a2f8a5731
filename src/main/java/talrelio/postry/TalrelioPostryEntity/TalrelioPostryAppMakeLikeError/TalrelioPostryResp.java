/*
 * Gson target for an error reply, holding its code, message and a sleep_time value; toString
 * prints these three for logging.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLikeError;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryResp {

    /**
     * Boxed Long, so a reply without sleep_time leaves null rather than 0.
     */
    @SerializedName("sleep_time")
    private Long sleepTime;

    @SerializedName("error_code")
    private int errorCode;

    @SerializedName("error")
    private String error;
    public int relogin;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }

    public void setSleepTime(Long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public Long getSleepTime() {
        return sleepTime;
    }

    @Override
    public String toString() {
        return
                "Resp{" +
                        "error_code = '" + errorCode + '\'' +
                        ",error = '" + error + '\'' +
                        ",sleep_time = '" + sleepTime + '\'' +
                        "}";
    }
}
