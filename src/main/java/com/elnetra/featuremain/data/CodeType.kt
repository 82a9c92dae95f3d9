package com.elnetra.featuremain.data

/**
 * The catalogue of code kinds, each with a stable id: the QR contents the app creates and reads,
 * the social links, and the barcode formats. Ids are what is stored and compared.
 */
sealed class CodeType(id: Long) : CodeTypeModel(id) {
    class URL : CodeType(1)
    class TEXT : CodeType(2)
    class CONTACT : CodeType(3)
    class EMAIL : CodeType(4)
    class SMS : CodeType(5)
    class PHONE : CodeType(6)
    class WIFI : CodeType(7)
    class EVENT : CodeType(8)
    class LOCATION : CodeType(9)
    class Facebook : CodeType(10)
    class Youtube : CodeType(11)
    class Instagram : CodeType(12)
    class Twitter : CodeType(13)
    class Viber : CodeType(14)
    class Whatsapp : CodeType(15)
    class ISBN : CodeType(16)
    class PRODUCT : CodeType(17)
    class EAN_8 : CodeType(18)
    class EAN_13 : CodeType(19)
    class UPC_E : CodeType(20)
    class UPC_A : CodeType(21)
    class CODE_39 : CodeType(22)
    class CODE_93 : CodeType(23)
    class CODE_128 : CodeType(24)
    class ITF : CodeType(25)
    class PDF_417 : CodeType(26)
    class CODABAR : CodeType(27)
    class DATA_MATRIX : CodeType(28)
    class AZTEC : CodeType(29)
    class UNKNOWN : CodeType(0)

    /**
     * Barcode formats are drawn without a quiet zone, so their images get a white border.
     */
    val needsPadding: Boolean get() = needsPadding()

    companion object {
        /**
         * The barcode kind of a scanned format (the ML Kit format bits); null for QR codes and
         * unknown formats.
         */
        fun fromValue(valueFormat: Int): CodeType? = when (valueFormat) {
            1 -> CODE_128()
            2 -> CODE_39()
            4 -> CODE_93()
            8 -> CODABAR()
            16 -> DATA_MATRIX()
            32 -> EAN_13()
            64 -> EAN_8()
            128 -> ITF()
            512 -> UPC_A()
            1024 -> UPC_E()
            2048 -> PDF_417()
            4096 -> AZTEC()
            else -> null
        }

        fun fromCode(valueFormat: Int): CodeType? = fromValue(valueFormat)

        /**
         * The image format (ZXing BarcodeFormat name) a scanned code is drawn in: the barcode
         * kind's own format, QR_CODE for everything else (null id included).
         */
        fun labelFor(id: Long?): String = when (id) {
            18L -> "EAN_8"
            19L -> "EAN_13"
            20L -> "UPC_E"
            21L -> "UPC_A"
            22L -> "CODE_39"
            23L -> "CODE_93"
            24L -> "CODE_128"
            25L -> "ITF"
            26L -> "PDF_417"
            27L -> "CODABAR"
            28L -> "DATA_MATRIX"
            29L -> "AZTEC"
            else -> "QR_CODE"
        }
    }
}
