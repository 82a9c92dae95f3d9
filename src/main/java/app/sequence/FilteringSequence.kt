/*
 * Pairs a source with a predicate and delegates each iteration to a new FilteringIterator.
 */
package app.sequence

class FilteringSequence(val source: ItemSequence, val predicate: (Any?) -> Boolean) : ItemSequence {
    override fun iterator(): Iterator<Any?> {
        return FilteringIterator(this)
    }
}
