package app.scan

/**
 * Where a scan came from: the camera (SCAN, the scanned page relists the history screen's current
 * codes) or a gallery image.
 */
enum class ScanType {
    SCAN,
    GALLERY
}
