package errors

/**
 * What went wrong while opening a code; None when nothing did.
 */
enum class BarcodeError {
    None
}
