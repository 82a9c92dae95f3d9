// Stand-in for ML Kit's internal thin-model barcode parcel (zzq) as the app reads it: the typed
// payload of one barcode (contact, e-mail, phone, SMS, Wi-Fi, URL, geo point, calendar event).
// scanning.ScanResult fills it from ZXing's parsed result.
package com.google.android.gms.internal.mlkit_vision_barcode

class zzq {
    @JvmField var zzm: Contact? = null
    @JvmField var zzf: Email? = null
    @JvmField var zzg: Phone? = null
    @JvmField var zzh: Sms? = null
    @JvmField var zzi: Wifi? = null
    @JvmField var zzj: Url? = null
    @JvmField var zzk: Geo? = null
    @JvmField var zzl: Any? = null

    class Name(@JvmField val zzd: String?, @JvmField val zzf: String?)

    class Contact(
        @JvmField val zza: Name?,
        @JvmField val zzb: String?,
        @JvmField val zzc: String?,
        @JvmField val zzd: Array<Phone?>?,
        @JvmField val zze: Array<Email?>?,
        @JvmField val zzf: Array<String>?,
        @JvmField val zzg: Array<Address?>?
    )

    /** Address, subject, body. */
    class Email(@JvmField val zzb: String?, @JvmField val zzc: String?, @JvmField val zzd: String?)

    class Phone(@JvmField val zzb: String?)

    class Address(@JvmField val zzb: Array<String>?)

    /** Message, phone number. */
    class Sms(@JvmField val zza: String?, @JvmField val zzb: String?)

    /** SSID, password, encryption type. */
    class Wifi(@JvmField val zza: String?, @JvmField val zzb: String?, @JvmField val zzc: Int)

    /** Title, url. */
    class Url(@JvmField val zza: String?, @JvmField val zzb: String?)

    class Geo(@JvmField val zza: Double, @JvmField val zzb: Double)
}
