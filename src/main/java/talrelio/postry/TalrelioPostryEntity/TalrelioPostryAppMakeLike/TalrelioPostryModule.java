/*
 * Gson target for the "module" object; it holds no fields and always prints "Module{}".
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAppMakeLike;

public class TalrelioPostryModule{

	@Override
 	public String toString(){
		return 
			"Module{" + 
			"}";
		}
}
