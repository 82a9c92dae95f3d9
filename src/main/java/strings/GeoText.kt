package strings

/**
 * The two numbers of a geo text whose separators were made dots ("48.2" from "geo:48,2"): the
 * latitude is the text before the first dot.
 */
fun replace(text: String): String = text.substringBefore('.')

/**
 * The longitude of such a text: the text after the last dot.
 */
fun replaceWithoutComma(text: String): String = text.substringAfterLast('.')
