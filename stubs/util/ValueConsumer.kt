// Stand-in for an unidentified library Consumer interface (R8-merged callback).
package util

fun interface ValueConsumer {
    fun accept(value: Any?)
}
