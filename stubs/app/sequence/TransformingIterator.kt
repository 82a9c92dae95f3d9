// Stand-in for the iterator of Kotlin's stdlib TransformingSequence (internal to kotlin-stdlib): each item transformed.
package app.sequence

class TransformingIterator(sequence: TransformingSequence) : Iterator<Any?> {
    private val source = sequence.sequence.iterator()
    private val transformer = sequence.transformer

    override fun hasNext(): Boolean = source.hasNext()

    override fun next(): Any? = transformer(source.next())
}
