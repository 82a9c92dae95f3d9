package barcode

/**
 * The name of a barcode format as the scanner reports it (a single format bit).
 * Anything else gives "UNKNOWN".
 */
fun getNameCodeType(format: Int): String {
    return when (format) {
        1 -> "CODE_128"
        2 -> "CODE_39"
        4 -> "CODE_93"
        8 -> "CODABAR"
        16 -> "DATA_MATRIX"
        32 -> "EAN_13"
        64 -> "EAN_8"
        128 -> "ITF"
        256 -> "QR_CODE"
        512 -> "UPC_A"
        1024 -> "UPC_E"
        2048 -> "PDF417"
        4096 -> "AZTEC"
        else -> "UNKNOWN"
    }
}
