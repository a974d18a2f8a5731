/*
 * Empty class: sponsor data is dropped.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

public class TalrelioPostryEdgeMediaToSponsorUser{
}
