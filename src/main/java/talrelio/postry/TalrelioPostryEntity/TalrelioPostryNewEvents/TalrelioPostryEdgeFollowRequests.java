/*
 * No fields, so follow-request data is skipped.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryNewEvents;

public class TalrelioPostryEdgeFollowRequests{
}
