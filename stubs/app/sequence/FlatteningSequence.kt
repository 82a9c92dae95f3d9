// Stand-in for Kotlin's stdlib FlatteningSequence (internal to kotlin-stdlib): each item transformed, then its
// elements walked in turn. The mapper names the stdlib's iterator lambda; the result's own iterator is walked.
package app.sequence

import app.barcode.IterationMapper

class FlatteningSequence(
    private val sequence: ItemSequence,
    private val transformer: (Any?) -> Any?,
    private val mapper: IterationMapper
) : ItemSequence {
    override fun iterator(): Iterator<Any?> = iterator {
        for (item in sequence) {
            when (val inner = transformer(item)) {
                is Sequence<*> -> yieldAll(inner)
                is Iterable<*> -> yieldAll(inner)
                else -> yieldAll(inner as Iterator<*>)
            }
        }
    }
}
