/*
 * Empty holder for the "module" object of a photo item, whose contents Gson discards; toString
 * always yields "Module{}".
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppLikesGetPhoto;

public class TalrelioPostryModule {

	@Override
 	public String toString(){
		return 
			"Module{" + 
			"}";
		}
}
