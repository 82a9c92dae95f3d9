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

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object {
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
