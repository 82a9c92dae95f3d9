// Stand-in for an unidentified library provider interface (R8-merged class).
package app.inject

fun interface InstanceSource {
    fun instance(): Any
}
