// Stand-in for kotlin-reflect's Name (kotlin.reflect.jvm.internal.impl.name.Name, an internal of kotlin-reflect); the identifier text.
package metadata.names

class Name(private val name: String = "") {
    fun asString(): String = name
}
