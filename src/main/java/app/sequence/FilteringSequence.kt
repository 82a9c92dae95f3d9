package app.sequence

import app.barcode.PredicateFunction

class FilteringSequence(val source: ItemSequence, val predicate: PredicateFunction) : ItemSequence {
    override fun iterator(): Iterator<Any?> {
        // Each call builds a new iterator, so the sequence can be walked again.
        return FilteringIterator(this)
    }
}
