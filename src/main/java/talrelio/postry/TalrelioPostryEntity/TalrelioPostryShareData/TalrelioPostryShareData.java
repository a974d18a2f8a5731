/*
 * Top-level object for the whole JSON payload. Gson fills the config block and entry_data, and
 * entry_data leads on to PostPage or ProfilePage items, then their graphql block, then
 * shortcode_media or user. The locale and host strings sit beside them unparsed.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

import com.google.gson.annotations.SerializedName;

public class TalrelioPostryShareData{
	/**
	 * Null when the payload has no "config" key, so callers check it before reading the viewer or
	 * the token.
	 */
	@SerializedName("config")
	private TalrelioPostryConfig talrelioPostryConfig;

	@SerializedName("entry_data")
	private TalrelioPostryEntryData talrelioPostryEntryData;

	/**
	 * The locale-related strings are kept exactly as the JSON gives them. None is checked against
	 * any format here.
	 */
	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("language_code")
	private String languageCode;

	@SerializedName("locale")
	private String locale;

	@SerializedName("hostname")
	private String hostname;

	@SerializedName("bundle_variant")
	private String bundleVariant;

	@SerializedName("deployment_stage")
	private String deploymentStage;

	/**
	 * The class defines no toString, so printing it gives Object's default class-and-hash form
	 * rather than the nested fields.
	 */
	public void setTalrelioPostryConfig(TalrelioPostryConfig talrelioPostryConfig){
		this.talrelioPostryConfig = talrelioPostryConfig;
	}

	public TalrelioPostryConfig getTalrelioPostryConfig(){
		return talrelioPostryConfig;
	}

	public void setTalrelioPostryEntryData(TalrelioPostryEntryData talrelioPostryEntryData){
		this.talrelioPostryEntryData = talrelioPostryEntryData;
	}

	public TalrelioPostryEntryData getTalrelioPostryEntryData(){
		return talrelioPostryEntryData;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public void setLanguageCode(String languageCode){
		this.languageCode = languageCode;
	}

	public String getLanguageCode(){
		return languageCode;
	}

	public void setLocale(String locale){
		this.locale = locale;
	}

	public String getLocale(){
		return locale;
	}

	public void setHostname(String hostname){
		this.hostname = hostname;
	}

	public String getHostname(){
		return hostname;
	}

	public void setBundleVariant(String bundleVariant){
		this.bundleVariant = bundleVariant;
	}

	public String getBundleVariant(){
		return bundleVariant;
	}

	public void setDeploymentStage(String deploymentStage){
		this.deploymentStage = deploymentStage;
	}

	public String getDeploymentStage(){
		return deploymentStage;
	}

}
