// Stand-in for kotlin-reflect's internal storage: p_2 = LockBasedStorageManager (e = NO_LOCKS),
// q_2 = NotNullLazyValue.
package Ma

class p_2 {
    companion object {
        @JvmField val e = p_2()
    }
}

interface q_2<T> {
    operator fun invoke(): T
}
