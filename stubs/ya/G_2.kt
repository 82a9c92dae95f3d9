// Stand-in for kotlin-reflect's internal KeywordStringsGenerated: the Kotlin hard keywords.
package ya

object G_2 {
    @JvmField val a: Set<String> = setOf(
        "package", "as", "typealias", "class", "this", "super", "val", "var", "fun", "for", "null",
        "true", "false", "is", "in", "throw", "return", "break", "continue", "object", "if", "try",
        "else", "while", "do", "when", "interface", "typeof"
    )
}
