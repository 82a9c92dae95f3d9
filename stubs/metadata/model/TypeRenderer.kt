// Stand-in for kotlin-reflect's JvmTypeFactoryImpl.toString (an internal of kotlin-reflect): a type's JVM descriptor.
package metadata.model

import metadata.kind.PrimitiveKind

/**
 * Only primitive kinds get a JVM descriptor here. Any other type yields the Java class name of the
 * descriptor object itself, whereas kotlin-reflect builds an "L…;" or "[…" descriptor.
 */
object TypeRenderer {
    @JvmStatic
    fun render(type: TypeDescriptor): String = when (type) {
        is PrimitiveType -> when (type.kind) {
            PrimitiveKind.BOOLEAN -> "Z"
            PrimitiveKind.CHAR -> "C"
            PrimitiveKind.BYTE -> "B"
            PrimitiveKind.SHORT -> "S"
            PrimitiveKind.INT -> "I"
            PrimitiveKind.FLOAT -> "F"
            PrimitiveKind.LONG -> "J"
            PrimitiveKind.DOUBLE -> "D"
        }
        else -> type.javaClass.name
    }
}
