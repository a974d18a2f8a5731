/*
 * No fields, so comment data is skipped.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryUserPhotos;

public class TalrelioPostryEdgeMediaToComment{
}
