// Stand-in for datatransport's LogEventDropped.Reason (R8-renamed; not served).
package Y3

enum class f_2 {
    MESSAGE_TOO_OLD
}
