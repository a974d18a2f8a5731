package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// id
// after
// first
class Params07TalrelioPostry(var id: String,
                           var after: String,
                           var first: Int)
