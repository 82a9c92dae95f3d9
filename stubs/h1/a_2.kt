// Stand-in for androidx.sqlite's SQLiteConnection under obfuscated names (y = prepare,
// statement T = step), over the real connection.
package h1

interface a_2 {
    fun y(sql: String): Statement

    interface Statement : AutoCloseable {
        fun T(): Boolean
    }
}
