// Stand-in for kotlin-reflect's Name (kotlin.reflect.jvm.internal.impl.name.Name, an internal of kotlin-reflect); type only.
package metadata.names

class Name
