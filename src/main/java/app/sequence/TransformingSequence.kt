package app.sequence

import app.barcode.IterationMapper
import app.barcode.Function1

class TransformingSequence(val sequence: ItemSequence, val transformer: Function1) : ItemSequence {
    override fun iterator(): Iterator<Any?> {
        return TransformingIterator(this)
    }

    /**
     * Builds on the underlying source directly, keeping this transformer ahead of the given
     * mapper.
     */
    fun flatten(transformer: IterationMapper): FlatteningSequence {
        return FlatteningSequence(this.sequence, this.transformer, transformer)
    }
}
