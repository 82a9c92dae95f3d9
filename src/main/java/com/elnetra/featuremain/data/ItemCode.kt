/*
 * Models every kind of scanned or generated code as a subtype of one sealed, Parcelable base that
 * shares seven common fields, and turns items into a Base64 string of their JSON and back. The
 * companion's single adapter writes and reads a "type" label to choose the subtype. Both encode
 * and decode go through that adapter, so a string made by encode can be passed to decode to get
 * back an item of the same subtype. Each subtype writes the shared fields to a Parcel in one fixed
 * order, followed by its own fields, and its CREATOR reads them back in exactly that order. The
 * remaining companion helpers read subtype-specific fields to compare two items and to build the
 * short text shown for an item.
 */
package com.elnetra.featuremain.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import okio.Buffer
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import app.barcode.IntentLauncher
import barcode.getNameCodeType
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Locale
import util.getAppLanguageTag
import app.util.getCurrentTimeMillis

/**
 * Being sealed, every subtype is declared in this file, which lets the companion register the full
 * set of labels in one place; each subtype writes its own Parcel code rather than inheriting any.
 */
sealed class ItemCode : Parcelable {

    /**
     * Every subtype defaults this to true when no value is given, and each Parcel stores it as 1
     * or 0.
     */
    abstract val isScanCode: Boolean

    /**
     * The only mutable shared field, so an item's favorite flag can be changed in place without
     * copying the item.
     */
    abstract var isFavorite: Boolean

    /**
     * getDisplayValue picks its branch by comparing this model's id with the ids of CodeType
     * instances, so the model, not the Kotlin subtype, decides which field is shown.
     */
    abstract val valueType: CodeTypeModel

    /**
     * isSameValue compares items by this string, and for two products also by their jsonWeb.
     */
    abstract val rawValue: String

    /**
     * Passed to getNameCodeType in getProductCountry, whose returned name decides whether a
     * country lookup is tried; Unknown defaults it to -1.
     */
    abstract val valueFormat: Int

    abstract val noteValue: String

    /**
     * Written with writeLong and read with readLong; Unknown fills it from getCurrentTimeMillis
     * when no value is given.
     */
    abstract val date: Long

    /**
     * Everything here shares one adapter, built once when the companion is first used.
     */
    companion object {
        // Polymorphic adapter that picks the subtype from its label
        private val jsonAdapter: JsonAdapter<ItemCode> = PolymorphicJsonAdapterFactory.of(ItemCode::class.java, "type")
            .withSubtype(ContactCode::class.java, "CONTACT")
            .withSubtype(EventCode::class.java, "CALENDER")
            .withSubtype(WifiCode::class.java, "WIFI")
            .withSubtype(MailCode::class.java, "MAIL")
            .withSubtype(LocationCode::class.java, "LOCATION")
            .withSubtype(SMSCode::class.java, "SMS")
            .withSubtype(PhoneCode::class.java, "PHONE")
            .withSubtype(UrlCode::class.java, "URL")
            .withSubtype(TextCode::class.java, "TEXT")
            .withSubtype(ProductCode::class.java, "PRODUCT")
            .withSubtype(BookCode::class.java, "BOOK")
            .withSubtype(BarCode::class.java, "BARCODE")
            .withSubtype(Unknown::class.java, "UNKNOWN")
            .let { factory ->
                val builder = Moshi.Builder()
                // The factory must be on the builder so that requests for ItemCode reach it; Moshi
                // cannot build an adapter for the sealed base on its own.
                builder.add(factory)
                // The resulting adapter reads the "type" key to choose the registered subtype and
                // hands the remaining fields to that subtype's generated adapter. An unregistered
                // label makes fromJson throw, which decode turns into null.
                builder.build().adapter(ItemCode::class.java)
            }

        /**
         * Produces the Base64 form of this item's JSON; decode reverses it.
         */
        fun ItemCode.encode(): String {
            // okio's Buffer lives in memory, so the JSON is collected here and then read back as
            // UTF-8 text.
            val buffer = Buffer()
            try {
                // Writing into a Buffer does no real I/O, so an IOException is rethrown as an
                // AssertionError rather than declared to callers. Other exceptions pass through
                // unchanged, such as the one Moshi raises for a runtime class that has no
                // registered label.
                jsonAdapter.toJson(JsonWriter.of(buffer), this)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
            // Base64.DEFAULT wraps its output with line breaks and ends it with a newline, so the
            // encoded string spans several lines. decode uses the same flag and accepts this, but
            // anything that splits or stores these strings by line must allow for it.
            return buffer.readUtf8()
                .toByteArray(Charsets.UTF_8)
                .let { Base64.encodeToString(it, Base64.DEFAULT) }
        }

        /**
         * Reverses encode in three steps: Base64 text to bytes, bytes to UTF-8 JSON, and JSON to
         * the subtype named by its label. Any exception along the way gives null, whether from
         * malformed Base64, broken JSON, an unknown label or a missing required field.
         */
        fun String.decode(): ItemCode? {
            return try {
                String(Base64.decode(this, Base64.DEFAULT), StandardCharsets.UTF_8)
                    .let { jsonAdapter.fromJson(it) }
            } catch (e: Exception) {
                // Because every failure ends up as null, a caller cannot tell a corrupt string
                // from an unknown label.
                null
            }
        }

        /**
         * Two items of different kinds, or two non-product items, match when their rawValue is
         * equal. For two ProductCode items, rawValue must also be equal, and jsonWeb is compared
         * as well. Example: both rawValue "4006381333931", with jsonWeb "" on one and a filled
         * string on the other, gives false.
         */
        fun ItemCode.isSameValue(other: ItemCode): Boolean {
            return if (this !is ProductCode || other !is ProductCode) {
                rawValue == other.rawValue
            } else {
                // A non-empty jsonWeb on both sides selects the decoding path. A jsonWeb that
                // fails to decode gives null, and two nulls compare equal, so rawValue alone then
                // decides.
                if (jsonWeb.length > 0 && other.jsonWeb.length > 0) {
                    jsonWeb.decode()?.rawValue == other.jsonWeb.decode()?.rawValue &&
                        rawValue == other.rawValue
                } else {
                    // Reached when at least one jsonWeb is empty, so two products whose jsonWeb
                    // are both empty match on rawValue alone.
                    jsonWeb == other.jsonWeb && rawValue == other.rawValue
                }
            }
        }

        /**
         * Builds the text for a product: either the product key alone, or, for the formats ITF,
         * EAN_8, UPC_A, UPC_E and EAN_13 whose prefix resolves to a country, the localized country
         * name. When withValue is true, the key and a comma come before the country name.
         */
        fun getProductCountry(
            context: Context?,
            item: ItemCode,
            withValue: Boolean
        ): String {
            // Only ProductCode and BarCode carry a key; for any other subtype this is null.
            val productKey = (item as? ProductCode)?.idProduct ?: (item as? BarCode)?.content
            // getNameCodeType turns the numeric valueFormat into the name matched below, so the
            // branch taken depends on the exact spelling it returns.
            val formatName = getNameCodeType(item.valueFormat)
            val country = when (formatName) {
                "ITF",
                "EAN_8",
                "UPC_A",
                "UPC_E",
                "EAN_13" -> {
                    // Country lookup is based on the leading digits of the product code
                    val s = (item as? ProductCode)?.idProduct?.substring(0, 3)
                    // For formats other than UPC_A, the lookup key is the first three characters:
                    // idProduct "4006381333931" gives "400". The prefix is read only from
                    // ProductCode, so a BarCode item reaches the lookup with this still null.
                    var countryCode: String? = s

                    // UPC_A replaces the key with "0" followed by the first two characters, so
                    // "036000291452" becomes "003".
                    formatName.equals("UPC_A", ignoreCase = true).takeIf { it }?.let {
                        val baseCode = (item as? ProductCode)?.idProduct?.substring(0, 2)
                        countryCode = "0${baseCode}"
                    }

                    // getCountryCode maps the key to a country code used to build a Locale, and an
                    // answer of "Unknown" in any letter case falls back to the product key. The
                    // app language tag is reduced to "zh" for both "zh" and "zh-TW", and the
                    // country is named in that language, giving "key, name" when withValue is
                    // true.
                    IntentLauncher.getCountryCode(context, countryCode.orEmpty())
                        .takeUnless { "Unknown".equals(it, ignoreCase = true) }
                        ?.let { countryKey ->
                            getAppLanguageTag(context)
                                .let { lang -> if (lang == "zh-TW" || lang == "zh") "zh" else lang }
                                .let { lang -> Locale(lang, countryKey).getDisplayCountry(Locale(lang)) }
                                .let { countryName ->
                                    if (withValue) "$productKey, $countryName" else countryName
                                }
                        } ?: productKey
                }

                else -> productKey
            }

            // Formats outside the list, and failed lookups, return the key; a null key becomes an
            // empty string, so callers never receive null.
            return country.orEmpty()
        }

        /**
         * Picks one field as the item's short label by matching valueType.id. Each branch uses a
         * safe cast, so an item whose valueType disagrees with its subtype gives null for most
         * branches instead of throwing.
         */
        fun getDisplayValue(context: Context?, item: ItemCode): String? {
            // Each branch builds a CodeType instance only to read its id; if two ids were equal,
            // the first matching branch would win.
            return when (item.valueType.id) {
                // Falls back to lastName when firstName is null or empty: firstName "" and
                // lastName "B" gives "B".
                CodeType.CONTACT().id -> {
                    val contactItem = item as? ContactCode
                    if (contactItem?.firstName.isNullOrEmpty()) contactItem?.lastName else contactItem?.firstName
                }

                CodeType.WIFI().id -> (item as? WifiCode)?.ssid
                CodeType.PHONE().id -> (item as? PhoneCode)?.phone
                // Joins the two coordinate strings with a hyphen: "48.85" and "2.35" give
                // "48.85-2.35".
                CodeType.LOCATION().id -> {
                    val locationItem = item as? LocationCode
                    "${locationItem?.latitude}-${locationItem?.longitude}"
                }

                CodeType.EMAIL().id -> (item as? MailCode)?.address
                CodeType.SMS().id -> (item as? SMSCode)?.phone
                // A BookCode shows idBook; any other item falls back to BarCode content, so an
                // ISBN stored as a plain barcode still shows its digits.
                CodeType.ISBN().id -> (item as? BookCode)?.idBook.run { this ?: (item as? BarCode)?.content }
                // Products show their key followed by the country name when one is found, since
                // withValue is true here.
                CodeType.PRODUCT().id -> getProductCountry(context, item, true)
                CodeType.TEXT().id -> (item as? TextCode)?.content

                // Each barcode format listed here shows the content of a BarCode.
                CodeType.EAN_8().id,
                CodeType.EAN_13().id,
                CodeType.UPC_E().id,
                CodeType.UPC_A().id,
                CodeType.CODE_39().id,
                CodeType.CODE_93().id,
                CodeType.CODE_128().id,
                CodeType.ITF().id,
                CodeType.PDF_417().id,
                CodeType.CODABAR().id,
                CodeType.DATA_MATRIX().id,
                CodeType.AZTEC().id -> (item as? BarCode)?.content

                // Plain URLs and the social-network types all use UrlCode and show its url
                // property, which the JSON fills from the key "nameUrl".
                CodeType.URL().id,
                CodeType.Facebook().id,
                CodeType.Youtube().id,
                CodeType.Instagram().id,
                CodeType.Twitter().id,
                CodeType.Viber().id,
                CodeType.Whatsapp().id -> (item as? UrlCode)?.url

                // Events show their summary; any id not listed above returns null.
                CodeType.EVENT().id -> (item as? EventCode)?.summary
                else -> null
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class UrlCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "url")
        val nameUrl: String? = "",
        @param:Json(name = "nameUrl")
        val url: String,
        @param:Json(name = "type")
        val type: String? = "URL"
    ) : ItemCode() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<UrlCode> {
                override fun createFromParcel(parcel: Parcel): UrlCode {
                    // Reads fields in exactly the order writeToParcel writes them; a mismatch
                    // would shift every later value. Non-null fields use !!, so a null string
                    // there throws, while nameUrl and type may come back null.
                    return UrlCode(
                        valueType = parcel.readParcelable(UrlCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        nameUrl = parcel.readString(),
                        url = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                // Returns a null-filled array of the requested size, as the Parcelable contract
                // requires.
                override fun newArray(size: Int): Array<UrlCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The seven shared fields go first, in the same order as in every other subtype, with
         * booleans as 1 or 0; nameUrl, url and type follow.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // flags is passed on so that valueType is written with the same parceling flags as the
            // item that contains it.
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(nameUrl)
            dest.writeString(url)
            dest.writeString(type)
        }

        /**
         * Labels the favorite and scanCode values with their JSON key names rather than their
         * property names.
         */
        override fun toString(): String {
            return "UrlCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, nameUrl=$nameUrl, url=$url, type=$type)"
        }
    }

    /**
     * Registered under the label BARCODE; its content is what getDisplayValue shows for barcode
     * formats and what getProductCountry uses as the key.
     */
    @JsonClass(generateAdapter = true)
    data class BarCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "content")
        val content: String,
        @param:Json(name = "type")
        val type: String? = "BARCODE"
    ) : ItemCode() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BarCode> {
                // Same order as writeToParcel: the shared fields, then content, then the nullable
                // type.
                override fun createFromParcel(parcel: Parcel): BarCode {
                    return BarCode(
                        valueType = parcel.readParcelable(BarCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        content = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<BarCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * content is written before type to match createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(content)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "BarCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, content=$content, type=$type)"
        }
    }

    /**
     * Every parameter has a default, so Unknown() alone gives an empty record with valueType
     * UNKNOWN, valueFormat -1, favorite off, and a date taken from getCurrentTimeMillis at
     * construction. It has no type property; the UNKNOWN label comes only from the polymorphic
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel = CodeType.UNKNOWN(),
        @param:Json(name = "rawValue")
        override val rawValue: String = "",
        @param:Json(name = "valueFormat")
        override val valueFormat: Int = -1,
        @param:Json(name = "noteValue")
        override val noteValue: String = "",
        @param:Json(name = "favorite")
        override var isFavorite: Boolean = false,
        @param:Json(name = "date")
        override val date: Long = getCurrentTimeMillis(),
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true
    ) : ItemCode() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Unknown> {
                // Reads only the seven shared fields, since Unknown adds none; the parceled values
                // replace the constructor defaults.
                override fun createFromParcel(parcel: Parcel): Unknown {
                    return Unknown(
                        valueType = parcel.readParcelable(Unknown::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Unknown?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only the shared fields; nothing follows isScanCode.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
        }

        override fun toString(): String {
            return "Unknown(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode)"
        }
    }

    /**
     * Unlike the other subtypes, this is an open class rather than a data class, so equals and
     * hashCode use object identity, toString is the default one, and there is no copy. Moshi's
     * polymorphic adapter looks up labels by exact runtime class, so a subclass would need its own
     * registration before encode could write it.
     */
    @JsonClass(generateAdapter = true)
    open class TextCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "content")
        val content: String,
        @param:Json(name = "type")
        val type: String? = "TEXT"
    ) : ItemCode() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TextCode> {
                // Order mirrors writeToParcel: shared fields, then content, then type.
                override fun createFromParcel(parcel: Parcel): TextCode {
                    return TextCode(
                        valueType = parcel.readParcelable(TextCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        content = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TextCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * content is a non-null property, so the !! in createFromParcel holds for parcels written
         * here.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(content)
            dest.writeString(type)
        }
    }

    /**
     * ssid uses the upper-case JSON key "SSID". encryptionType is kept as a plain Int in both JSON
     * and Parcel.
     */
    @JsonClass(generateAdapter = true)
    data class WifiCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "SSID")
        val ssid: String,
        @param:Json(name = "password")
        val password: String,
        @param:Json(name = "encryptionType")
        val encryptionType: Int,
        @param:Json(name = "type")
        val type: String? = "WIFI"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WifiCode> {
                // ssid and password are read as required strings, then encryptionType as an Int,
                // then the nullable type.
                override fun createFromParcel(parcel: Parcel): WifiCode {
                    return WifiCode(
                        valueType = parcel.readParcelable(WifiCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        ssid = parcel.readString()!!,
                        password = parcel.readString()!!,
                        encryptionType = parcel.readInt(),
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<WifiCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * password comes after ssid and before encryptionType; createFromParcel relies on this
         * order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(ssid)
            dest.writeString(password)
            dest.writeInt(encryptionType)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "WifiCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, SSID=$ssid, password=$password, encryptionType=$encryptionType, type=$type)"
        }
    }

    /**
     * name defaults to an empty string while phone is required; getDisplayValue shows phone, not
     * name.
     */
    @JsonClass(generateAdapter = true)
    data class PhoneCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "name")
        val name: String = "",
        @param:Json(name = "phone")
        val phone: String,
        @param:Json(name = "type")
        val type: String? = "PHONE"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PhoneCode> {
                // name is a non-null property, so the parcel always holds a string for it and the
                // !! on read is met.
                override fun createFromParcel(parcel: Parcel): PhoneCode {
                    return PhoneCode(
                        valueType = parcel.readParcelable(PhoneCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        name = parcel.readString()!!,
                        phone = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<PhoneCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * name is written before phone to match the read order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(name)
            dest.writeString(phone)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "PhoneCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, name=$name, phone=$phone, type=$type)"
        }
    }

    /**
     * phone and body are required, and name is nullable with an empty default; getDisplayValue
     * shows phone.
     */
    @JsonClass(generateAdapter = true)
    data class SMSCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "phone")
        val phone: String,
        @param:Json(name = "body")
        val body: String,
        @param:Json(name = "name")
        val name: String? = "",
        @param:Json(name = "type")
        val type: String? = "SMS"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SMSCode> {
                // name is read without !! because it may have been written as null; phone and body
                // must be present.
                override fun createFromParcel(parcel: Parcel): SMSCode {
                    return SMSCode(
                        valueType = parcel.readParcelable(SMSCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        phone = parcel.readString()!!,
                        body = parcel.readString()!!,
                        name = parcel.readString(),
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SMSCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes phone, body, name and type, which is the order createFromParcel expects.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(phone)
            dest.writeString(body)
            dest.writeString(name)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "SMSCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, phone=$phone, body=$body, name=$name, type=$type)"
        }
    }

    /**
     * Coordinates are kept as strings under the JSON keys lat and lng, so neither JSON nor Parcel
     * does any numeric parsing; getDisplayValue joins them with a hyphen.
     */
    @JsonClass(generateAdapter = true)
    data class LocationCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "lat")
        val latitude: String,
        @param:Json(name = "lng")
        val longitude: String,
        @param:Json(name = "type")
        val type: String? = "LOCATION"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<LocationCode> {
                // Reads latitude and then longitude, both required.
                override fun createFromParcel(parcel: Parcel): LocationCode {
                    return LocationCode(
                        valueType = parcel.readParcelable(LocationCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        latitude = parcel.readString()!!,
                        longitude = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<LocationCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * latitude is written before longitude to match createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(latitude)
            dest.writeString(longitude)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "LocationCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, lat=$latitude, lng=$longitude, type=$type)"
        }
    }

    /**
     * Registered as MAIL; address, subject and body are all required strings, and getDisplayValue
     * shows only address.
     */
    @JsonClass(generateAdapter = true)
    data class MailCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "address")
        val address: String,
        @param:Json(name = "subject")
        val subject: String,
        @param:Json(name = "body")
        val body: String,
        @param:Json(name = "type")
        val type: String? = "MAIL"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MailCode> {
                // Reads address, subject and body in that order, each with !!. Their properties
                // are non-null, so writeToParcel always writes a string for each.
                override fun createFromParcel(parcel: Parcel): MailCode {
                    return MailCode(
                        valueType = parcel.readParcelable(MailCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        address = parcel.readString()!!,
                        subject = parcel.readString()!!,
                        body = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MailCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * address, subject and body follow the shared fields in declaration order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(address)
            dest.writeString(subject)
            dest.writeString(body)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "MailCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, address=$address, subject=$subject, body=$body, type=$type)"
        }
    }

    /**
     * All nine contact fields are required non-null strings; getDisplayValue uses firstName, or
     * lastName when firstName is empty.
     */
    @JsonClass(generateAdapter = true)
    data class ContactCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "firstName")
        val firstName: String,
        @param:Json(name = "lastName")
        val lastName: String,
        @param:Json(name = "phone")
        val phone: String,
        @param:Json(name = "address")
        val address: String,
        @param:Json(name = "mail")
        val mail: String,
        @param:Json(name = "organization")
        val organization: String,
        @param:Json(name = "url")
        val url: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "note")
        val note: String,
        @param:Json(name = "type")
        val type: String? = "CONTACT"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContactCode> {
                // The nine contact strings follow the shared fields in declaration order,
                // firstName through note, and then comes type.
                override fun createFromParcel(parcel: Parcel): ContactCode {
                    return ContactCode(
                        valueType = parcel.readParcelable(ContactCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        firstName = parcel.readString()!!,
                        lastName = parcel.readString()!!,
                        phone = parcel.readString()!!,
                        address = parcel.readString()!!,
                        mail = parcel.readString()!!,
                        organization = parcel.readString()!!,
                        url = parcel.readString()!!,
                        title = parcel.readString()!!,
                        note = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ContactCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Moving any field here needs the same move in createFromParcel, or every later field is
         * read into the wrong property.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(phone)
            dest.writeString(address)
            dest.writeString(mail)
            dest.writeString(organization)
            dest.writeString(url)
            dest.writeString(title)
            dest.writeString(note)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "ContactCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, firstName=$firstName, lastName=$lastName, phone=$phone, address=$address, mail=$mail, organization=$organization, url=$url, title=$title, note=$note, type=$type)"
        }
    }

    /**
     * The default type "CALENDER" matches the label EventCode is registered under in jsonAdapter.
     * Stored encodings carry that spelling, so changing it on one side only would leave existing
     * events undecodable and decode would return null for them.
     */
    @JsonClass(generateAdapter = true)
    data class EventCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "summary")
        val summary: String,
        @param:Json(name = "description")
        val description: String,
        @param:Json(name = "location")
        val location: String,
        @param:Json(name = "startTime")
        val startTime: String,
        @param:Json(name = "endTime")
        val endTime: String,
        @param:Json(name = "type")
        val type: String? = "CALENDER"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EventCode> {
                // summary, description, location, startTime and endTime follow in declaration
                // order. startTime and endTime are strings, so no time parsing happens during
                // parceling.
                override fun createFromParcel(parcel: Parcel): EventCode {
                    return EventCode(
                        valueType = parcel.readParcelable(EventCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        summary = parcel.readString()!!,
                        description = parcel.readString()!!,
                        location = parcel.readString()!!,
                        startTime = parcel.readString()!!,
                        endTime = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<EventCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Event fields are written in the same order that createFromParcel reads them.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(summary)
            dest.writeString(description)
            dest.writeString(location)
            dest.writeString(startTime)
            dest.writeString(endTime)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "EventCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, summary=$summary, description=$description, location=$location, startTime=$startTime, endTime=$endTime, type=$type)"
        }
    }

    /**
     * idProduct is the digit string whose prefix getProductCountry reads. jsonWeb is mutable and
     * empty by default, and isSameValue treats a non-empty jsonWeb as an encoded item that it
     * decodes.
     */
    @JsonClass(generateAdapter = true)
    data class ProductCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "idProduct")
        val idProduct: String,
        @param:Json(name = "jsonWeb")
        var jsonWeb: String = "",
        @param:Json(name = "type")
        val type: String? = "PRODUCT"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProductCode> {
                // jsonWeb is read with !!; the property is non-null, so writeToParcel always
                // writes at least an empty string.
                override fun createFromParcel(parcel: Parcel): ProductCode {
                    return ProductCode(
                        valueType = parcel.readParcelable(ProductCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        idProduct = parcel.readString()!!,
                        jsonWeb = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<ProductCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * idProduct and jsonWeb follow the shared fields, then type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(idProduct)
            dest.writeString(jsonWeb)
            dest.writeString(type)
        }

        override fun toString(): String {
            return "ProductCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, idProduct=$idProduct, jsonWeb=$jsonWeb, type=$type)"
        }
    }

    /**
     * Registered as BOOK; idBook is what getDisplayValue shows for the ISBN type.
     */
    @JsonClass(generateAdapter = true)
    data class BookCode(
        @param:Json(name = "valueType")
        override val valueType: CodeTypeModel,
        @param:Json(name = "rawValue")
        override val rawValue: String,
        @param:Json(name = "valueFormat")
        override val valueFormat: Int,
        @param:Json(name = "noteValue")
        override val noteValue: String,
        @param:Json(name = "favorite")
        override var isFavorite: Boolean,
        @param:Json(name = "date")
        override val date: Long,
        @param:Json(name = "scanCode")
        override val isScanCode: Boolean = true,
        @param:Json(name = "idBook")
        val idBook: String,
        @param:Json(name = "type")
        val type: String? = "BOOK"
    ) : ItemCode() {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookCode> {
                // The shared fields are read first, then idBook, then the nullable type.
                override fun createFromParcel(parcel: Parcel): BookCode {
                    return BookCode(
                        valueType = parcel.readParcelable(BookCode::class.java.classLoader)!!,
                        rawValue = parcel.readString()!!,
                        valueFormat = parcel.readInt(),
                        noteValue = parcel.readString()!!,
                        isFavorite = parcel.readInt() != 0,
                        date = parcel.readLong(),
                        isScanCode = parcel.readInt() != 0,
                        idBook = parcel.readString()!!,
                        type = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<BookCode?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * idBook is written before type, matching the read order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(valueType, flags)
            dest.writeString(rawValue)
            dest.writeInt(valueFormat)
            dest.writeString(noteValue)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeLong(date)
            dest.writeInt(if (isScanCode) 1 else 0)
            dest.writeString(idBook)
            dest.writeString(type)
        }

        /**
         * Labels the favorite and scanCode values with their JSON key names, as the other subtypes
         * do.
         */
        override fun toString(): String {
            return "BookCode(valueType=$valueType, rawValue=$rawValue, valueFormat=$valueFormat, noteValue=$noteValue, favorite=$isFavorite, date=$date, scanCode=$isScanCode, idBook=$idBook, type=$type)"
        }
    }
}
