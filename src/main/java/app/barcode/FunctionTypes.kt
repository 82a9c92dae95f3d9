package app.barcode

/** A test on one untyped item (Kotlin's Function1 returning Boolean). */
typealias PredicateFunction = (Any?) -> Boolean

/** A transform of one untyped item (Kotlin's Function1). */
typealias Function1 = (Any?) -> Any?
