// Stand-in for kotlin-reflect's ClassId (kotlin.reflect.jvm.internal.impl.name.ClassId, an internal of kotlin-reflect); type only.
package metadata.names

class ClassId
