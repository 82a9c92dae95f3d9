package ui.inflate

/** Owns the lazily made inflater an InflateLayoutContinuation inflates with. */
class InflateOwner(@JvmField val lazyInflater: Lazy<ViewInflater>)
