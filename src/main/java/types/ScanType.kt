package types

/**
 * The history page a reload is for: scanned codes or created codes.
 */
enum class ScanType {
    SCAN,
    CREATE
}
