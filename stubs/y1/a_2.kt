// Stand-in for an unidentified library type (R8-renamed; likely from androidx.window); type only.
package y1

interface a_2
