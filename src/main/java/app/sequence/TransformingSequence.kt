/*
 * Pairs a source with a transformer; flatten passes the underlying sequence, not this wrapper,
 * along with both functions, to FlatteningSequence.
 */
package app.sequence

import app.barcode.IterationMapper

class TransformingSequence(val sequence: ItemSequence, val transformer: (Any?) -> Any?) : ItemSequence {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }

    fun flatten(transformer: IterationMapper): FlatteningSequence {
        return FlatteningSequence(this.sequence, this.transformer, transformer)
    }
}
