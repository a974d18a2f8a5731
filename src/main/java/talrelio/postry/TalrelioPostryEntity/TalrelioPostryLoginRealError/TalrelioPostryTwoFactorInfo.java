/*
 * Holds the two-factor details found under the two_factor_info key of a failed login reply, filled
 * by Gson field by field from the JSON names in the annotations. Setters and getters only copy
 * values in and out, with no checks. Absent keys leave each boolean false and each string or
 * nested object null, so a false flag cannot tell "off" from "not sent".
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryTwoFactorInfo {

    @SerializedName("totp_two_factor_on")
    private boolean totpTwoFactorOn;

    @SerializedName("show_messenger_code_option")
    private boolean showMessengerCodeOption;

    @SerializedName("show_new_login_screen")
    private boolean showNewLoginScreen;

    @SerializedName("show_trusted_device_option")
    private boolean showTrustedDeviceOption;

    /**
     * This key and type also appear on TalrelioPostryLoginRealError. Each copy is filled only from
     * its own JSON object, so one can be null while the other is set.
     */
    @SerializedName("phone_verification_settings")
    private TalrelioPostryVerificationSettings talrelioPostryVerificationSettings;

    /**
     * Returned unchanged by getTwoFactorIdentifier; it is null when the reply omits the key, so a
     * caller passing it on should check for null first.
     */
    @SerializedName("two_factor_identifier")
    private String twoFactorIdentifier;

    @SerializedName("obfuscated_phone_number")
    private String obfuscatedPhoneNumber;

    /**
     * The SMS and TOTP flags are separate booleans, so both can be true at once; a caller choosing
     * a method has to decide which one wins.
     */
    @SerializedName("sms_two_factor_on")
    private boolean smsTwoFactorOn;

    @SerializedName("username")
    private String username;

    /**
     * Setters let code build or adjust this object by hand; Gson itself fills the private fields
     * directly and does not call them.
     */
    public void setTotpTwoFactorOn(boolean totpTwoFactorOn) {
        this.totpTwoFactorOn = totpTwoFactorOn;
    }

    public boolean isTotpTwoFactorOn() {
        return totpTwoFactorOn;
    }

    public void setShowMessengerCodeOption(boolean showMessengerCodeOption) {
        this.showMessengerCodeOption = showMessengerCodeOption;
    }

    public boolean isShowMessengerCodeOption() {
        return showMessengerCodeOption;
    }

    public void setShowNewLoginScreen(boolean showNewLoginScreen) {
        this.showNewLoginScreen = showNewLoginScreen;
    }

    public boolean isShowNewLoginScreen() {
        return showNewLoginScreen;
    }

    public void setShowTrustedDeviceOption(boolean showTrustedDeviceOption) {
        this.showTrustedDeviceOption = showTrustedDeviceOption;
    }

    public boolean isShowTrustedDeviceOption() {
        return showTrustedDeviceOption;
    }

    /**
     * Replaces the nested settings object by reference; a null argument clears it.
     */
    public void setTalrelioPostryVerificationSettings(TalrelioPostryVerificationSettings talrelioPostryVerificationSettings) {
        this.talrelioPostryVerificationSettings = talrelioPostryVerificationSettings;
    }

    public TalrelioPostryVerificationSettings getTalrelioPostryVerificationSettings() {
        return talrelioPostryVerificationSettings;
    }

    public void setTwoFactorIdentifier(String twoFactorIdentifier) {
        this.twoFactorIdentifier = twoFactorIdentifier;
    }

    public String getTwoFactorIdentifier() {
        return twoFactorIdentifier;
    }

    public void setObfuscatedPhoneNumber(String obfuscatedPhoneNumber) {
        this.obfuscatedPhoneNumber = obfuscatedPhoneNumber;
    }

    public String getObfuscatedPhoneNumber() {
        return obfuscatedPhoneNumber;
    }

    public void setSmsTwoFactorOn(boolean smsTwoFactorOn) {
        this.smsTwoFactorOn = smsTwoFactorOn;
    }

    public boolean isSmsTwoFactorOn() {
        return smsTwoFactorOn;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Lists every field in declaration order, each wrapped in single quotes; a null string or
     * nested object prints as the word null, and the nested settings print through their own
     * toString.
     */
    @Override
    public String toString() {
        return
                "TwoFactorInfo{" +
                        "totp_two_factor_on = '" + totpTwoFactorOn + '\'' +
                        ",show_messenger_code_option = '" + showMessengerCodeOption + '\'' +
                        ",show_new_login_screen = '" + showNewLoginScreen + '\'' +
                        ",show_trusted_device_option = '" + showTrustedDeviceOption + '\'' +
                        ",phone_verification_settings = '" + talrelioPostryVerificationSettings + '\'' +
                        ",two_factor_identifier = '" + twoFactorIdentifier + '\'' +
                        ",obfuscated_phone_number = '" + obfuscatedPhoneNumber + '\'' +
                        ",sms_two_factor_on = '" + smsTwoFactorOn + '\'' +
                        ",username = '" + username + '\'' +
                        "}";
    }
}
