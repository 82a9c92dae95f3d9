package app.base

/**
 * Built on ResultScanFragment, and declares nothing itself.
 */
abstract class DefaultResultScanFragment : ResultScanFragment()
