package com.elnetra.featuremain.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The kind of a code (URL, Wi-Fi, EAN-13, ...), kept in every ItemCode as valueType. Only the id
 * travels, in a Parcel and in the JSON, so a value read back is a plain CodeTypeModel: tell kinds
 * apart by id, not by class.
 */
@JsonClass(generateAdapter = true)
open class CodeTypeModel(
    @Json(name = "id")
    val id: Long
) : Parcelable {

    /**
     * True for the barcode formats (ISBN to AZTEC), false for QR contents.
     */
    fun needsPadding(): Boolean = id in 16L..29L

    /**
     * The scanner's (ML Kit) format value of this kind's image: its barcode format, QR_CODE (256)
     * for the QR kinds, EAN_13 for ISBN and product; 0 for an unknown id. CodeType.fromValue reverses it.
     */
    val value: Int get() = FORMAT_VALUES.getOrElse(id.toInt()) { 0 }

    /** Every known kind can be drawn; UNKNOWN (id 0) cannot. */
    val isSupported: Boolean get() = value != 0

    /** Kinds are the same when their ids are: a decoded plain model equals the CodeType it came from. */
    override fun equals(other: Any?): Boolean = other is CodeTypeModel && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object {
        private val FORMAT_VALUES = intArrayOf(
            0, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256, 256,
            32, 32, 64, 32, 1024, 512, 2, 4, 1, 128, 2048, 8, 16, 4096
        )

        /**
         * Also found through every CodeType subclass (Parcel looks the field up by name).
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CodeTypeModel> {
            override fun createFromParcel(parcel: Parcel): CodeTypeModel = CodeTypeModel(parcel.readLong())

            override fun newArray(size: Int): Array<CodeTypeModel?> = arrayOfNulls(size)
        }
    }
}
