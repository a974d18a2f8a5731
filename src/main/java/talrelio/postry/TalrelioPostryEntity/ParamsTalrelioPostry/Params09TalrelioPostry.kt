package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// текст и его цвет
class Params09TalrelioPostry(var text: String,
                           var color: Int)
