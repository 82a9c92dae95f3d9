/*
 * Abstract subclass of ResultScanFragment that adds no members of its own.
 */
package app.base

abstract class AbstractResultFragment : ResultScanFragment()
