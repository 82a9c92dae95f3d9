// Stand-in for Firebase's Deferred.DeferredHandler (R8-renamed; Firebase is not served).
package W4

interface a_2 {
    fun e(provider: c_2)
}
