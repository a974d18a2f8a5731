/*
 * Empty class; the matching JSON object is read but none of its keys are kept.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryAddData;

public class TalrelioPostryMediaToSponsorUser{
}
