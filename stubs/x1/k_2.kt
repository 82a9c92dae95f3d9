// Stand-in for an unidentified library interface (R8-renamed; likely androidx.window, not served here) that NativeHandle implements; no members used.
package x1

interface k_2
