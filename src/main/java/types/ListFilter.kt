package types

/**
 * Which history list a filter dialog was opened for.
 */
enum class ListFilter {
    ONLY_SCANNED,
    ONLY_CREATED
}
