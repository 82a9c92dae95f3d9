// Stand-in for okio.Buffer under the app's obfuscated member names (k0 = writeByte,
// m0 = writeHexadecimalUnsignedLong, e0 = readUtf8), backed by the real okio.Buffer.
package Ib

class g_2 {
    private val buffer = okio.Buffer()
    fun k0(b: Int): g_2 { buffer.writeByte(b); return this }
    fun m0(v: Long): g_2 { buffer.writeHexadecimalUnsignedLong(v); return this }
    fun e0(): String = buffer.readUtf8()
}
