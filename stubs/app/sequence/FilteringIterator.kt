// Stand-in for the iterator of Kotlin's stdlib FilteringSequence (internal to kotlin-stdlib): the items the predicate accepts.
package app.sequence

class FilteringIterator(sequence: FilteringSequence) : Iterator<Any?> {
    private val source = sequence.source.iterator()
    private val predicate = sequence.predicate
    private var nextState = -1 // -1 unknown, 0 done, 1 item ready
    private var nextItem: Any? = null

    private fun calcNext() {
        while (source.hasNext()) {
            val item = source.next()
            if (predicate(item)) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState == -1) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextItem = null
        nextState = -1
        return result
    }
}
