/*
 * Empty class: verification settings in an error reply are ignored.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryLoginRealError;

public class TalrelioPostryVerificationSettings{
}
