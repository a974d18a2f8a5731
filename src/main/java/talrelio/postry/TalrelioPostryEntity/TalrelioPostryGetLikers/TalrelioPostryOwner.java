/*
 * Has no fields; the owner object of a likers reply is ignored.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetLikers;

public class TalrelioPostryOwner{
}
