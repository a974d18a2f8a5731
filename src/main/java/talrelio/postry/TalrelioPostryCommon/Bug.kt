/*
 * Four nullable strings that Gson writes under their own names; by default Gson leaves null fields
 * out of the JSON.
 */
package talrelio.postry.TalrelioPostryCommon

/**
 * Отчёт об ошибке, который сериализуется Gson и отправляется через ApiXpusher.
 */
class Bug {
    var packageName: String? = null
    var isi: String? = null
    var error: String? = null
    var ver: String? = null
}
