package app.base

/** The result screens' shell under the name some of its subclasses use. */
typealias BaseResultFragment = ResultScanFragment
