// Stand-in for an unidentified library lambda (R8-renamed Function1) that TaggedAdapter kind 12 wraps as a success listener.
package E7

class k_2(private val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = action(value)
}
