package app.base

/**
 * Built on BaseResultFragment rather than ResultScanFragment, and declares nothing itself.
 */
abstract class DefaultResultScanFragment : BaseResultFragment()
