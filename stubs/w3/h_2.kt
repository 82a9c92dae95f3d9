// Stand-in for the Facebook SDK's InstrumentUtility (R8-renamed; the SDK cannot be had). No SDK reads reports here, so none is written.
package w3

object h_2 {
    @JvmStatic
    fun g(fileName: String?, content: String) {
    }
}
