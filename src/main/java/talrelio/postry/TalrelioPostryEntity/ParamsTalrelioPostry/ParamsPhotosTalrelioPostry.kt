package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// id
// after
// first
class ParamsPhotosTalrelioPostry(var id: String,
                           var after: String,
                           var first: Int)
