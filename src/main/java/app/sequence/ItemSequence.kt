package app.sequence

/** The sequences here are Kotlin sequences of untyped items. */
typealias ItemSequence = Sequence<Any?>
