// Stand-in for datatransport's TransportContext (R8-renamed; not served).
package V3

class p_2(val backendName: String, val priority: Int, val extras: ByteArray?)
