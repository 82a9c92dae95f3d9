package com.elnetra.featuremain.data

import com.elnetra.featuremain.R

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

        /** The ZXing format name for a scanner format value: QR_CODE unless it is a barcode kind's. */
        fun formatValue(value: Int): String = labelFor(fromValue(value)?.id)

        /** The kind with this id; UNKNOWN for an id no kind has. */
        fun fromId(id: Long): CodeType = ALL.firstOrNull { it.id == id } ?: UNKNOWN()

        /** The ZXing format name a created code of this kind is drawn in (see labelFor). */
        fun idToString(id: Long): String = labelFor(id)

        /** The display name of the kind with this id. */
        fun nameResId(id: Long): Int = NAMES[id.toInt()]

        private val ALL: List<CodeType>
            get() = listOf(
                URL(), TEXT(), CONTACT(), EMAIL(), SMS(), PHONE(), WIFI(), EVENT(), LOCATION(), Facebook(),
                Youtube(), Instagram(), Twitter(), Viber(), Whatsapp(), ISBN(), PRODUCT(), EAN_8(), EAN_13(),
                UPC_E(), UPC_A(), CODE_39(), CODE_93(), CODE_128(), ITF(), PDF_417(), CODABAR(), DATA_MATRIX(),
                AZTEC()
            )

        // Indexed by id (0 = UNKNOWN).
        private val NAMES = intArrayOf(
            R.string.code_name_unknown, R.string.code_name_url, R.string.code_name_text,
            R.string.code_name_contact, R.string.code_name_email, R.string.code_name_sms,
            R.string.code_name_phone, R.string.code_name_wifi, R.string.code_name_event,
            R.string.code_name_location, R.string.code_name_facebook, R.string.code_name_youtube,
            R.string.code_name_instagram, R.string.code_name_twitter, R.string.code_name_viber,
            R.string.code_name_whatsapp, R.string.code_name_isbn, R.string.code_name_product,
            R.string.code_name_ean_8, R.string.code_name_ean_13, R.string.code_name_upc_e,
            R.string.code_name_upc_a, R.string.code_name_code_39, R.string.code_name_code_93,
            R.string.code_name_code_128, R.string.code_name_itf, R.string.code_name_pdf_417,
            R.string.code_name_codabar, R.string.code_name_data_matrix, R.string.code_name_aztec
        )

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
