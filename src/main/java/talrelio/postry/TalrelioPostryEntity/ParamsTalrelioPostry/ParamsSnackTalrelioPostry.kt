package talrelio.postry.TalrelioPostryEntity.ParamsTalrelioPostry

// текст и его цвет
class ParamsSnackTalrelioPostry(var text: String,
                           var color: Int)
