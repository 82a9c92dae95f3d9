// Stand-in for an unidentified library success-result type (R8-merged callback input).
package events

fun interface ResultItem {
    fun process()
}
