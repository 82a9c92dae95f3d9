package app.scan

/** A screen that hears when an activity it started returned RESULT_OK (CallbackAdapter's ActivityResult). */
interface ScanResultFragment {
    fun onResultOk()
}
