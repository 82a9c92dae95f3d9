// Stand-in for androidx.activity's ActivityResultCallback under the R8-renamed method name onResult.
package app.result

fun interface ResultListener {
    fun onResult(result: Any?)
}
