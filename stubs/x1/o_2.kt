// Stand-in for an unidentified library type (R8-renamed; likely androidx.window's WindowMetricsCalculator); type only.
package x1

interface o_2
