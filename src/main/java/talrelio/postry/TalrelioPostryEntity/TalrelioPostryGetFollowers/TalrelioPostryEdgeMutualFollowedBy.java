/*
 * Empty class: the matching JSON object is read and dropped.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryGetFollowers;

public class TalrelioPostryEdgeMutualFollowedBy{
}
