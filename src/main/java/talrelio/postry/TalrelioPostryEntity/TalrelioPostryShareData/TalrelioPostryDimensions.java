/*
 * Empty class: dimension keys are ignored here.
 */
package talrelio.postry.TalrelioPostryEntity.TalrelioPostryShareData;

public class TalrelioPostryDimensions{
}
