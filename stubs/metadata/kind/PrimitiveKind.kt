// Stand-in for kotlin-reflect's JvmPrimitiveType (an internal of kotlin-reflect): the eight JVM primitive kinds.
package metadata.kind

enum class PrimitiveKind {
    BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE
}
