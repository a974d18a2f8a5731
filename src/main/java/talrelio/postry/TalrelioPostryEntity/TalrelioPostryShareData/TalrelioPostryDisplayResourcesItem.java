/*
 * No fields, so display resources are skipped.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

public class TalrelioPostryDisplayResourcesItem{
}
