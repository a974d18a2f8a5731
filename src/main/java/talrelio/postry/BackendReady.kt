package talrelio.postry

interface BackendReady {
    // вызывается, когда бэкэнд готов
    fun initReady()
}
