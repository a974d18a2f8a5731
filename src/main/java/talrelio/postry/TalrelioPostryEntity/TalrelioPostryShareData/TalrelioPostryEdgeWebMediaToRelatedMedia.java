/*
 * Empty class: related-media data is ignored.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

public class TalrelioPostryEdgeWebMediaToRelatedMedia{
}
