// Stand-in for an unidentified library lambda (R8-renamed Function1) that TaggedAdapter kind 11 wraps as a success listener.
package P7

class e_2(private val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) = action(value)
}
