package scan

/**
 * How the created-codes page was asked to list: QUICK leaves the list as it is, ADVANCED lists the
 * history screen's header codes.
 */
enum class ScanType {
    QUICK,
    ADVANCED
}
