// Stand-in for an unidentified library result-callback interface (R8-merged callback).
package results

fun interface ResultCallback {
    fun onResult(result: Any?)
}
