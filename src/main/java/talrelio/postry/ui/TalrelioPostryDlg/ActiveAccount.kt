/*
 * Holds one saved account's name and picture URL; the name defaults to empty and the picture to
 * null.
 */
package talrelio.postry.ui.TalrelioPostryDlg

// один сохранённый аккаунт в списке диалога смены аккаунта
class ActiveAccount {
    var username: String = ""
    var imageUrl: String? = null
}
