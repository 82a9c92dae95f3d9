// Stand-in for ML Kit's internal bundled-model barcode (zzmp) as the app reads it: the same payload
// as zzq under the bundled model's accessor names, read from a zzq.
package com.google.android.gms.internal.mlkit_vision_barcode

class zzmp(private val q: zzq) {
    fun zzd(): Contact? = q.zzm?.let { Contact(it) }
    fun zzf(): Email? = q.zzf?.let { Email(it) }
    fun zzh(): Phone? = q.zzg?.let { Phone(it) }
    fun zzi(): Sms? = q.zzh?.let { Sms(it) }
    fun zzj(): Url? = q.zzj?.let { Url(it) }
    fun zzk(): Wifi? = q.zzi?.let { Wifi(it) }
    fun zzg(): Geo? = q.zzk?.let { Geo(it) }
    fun zzc(): Any? = q.zzl

    class Name(private val n: zzq.Name) {
        fun zza(): String? = n.zzd
        fun zzc(): String? = n.zzf
    }

    class Contact(private val c: zzq.Contact) {
        fun zza(): Name? = c.zza?.let { Name(it) }
        fun zzb(): String? = c.zzb
        fun zzc(): String? = c.zzc
        fun zzf(): List<Phone?>? = c.zzd?.map { it?.let { p -> Phone(p) } }
        fun zze(): List<Email?>? = c.zze?.map { it?.let { e -> Email(e) } }
        fun zzg(): Array<String>? = c.zzf
        fun zzd(): List<Address?>? = c.zzg?.map { it?.let { a -> Address(a) } }
    }

    class Email(private val e: zzq.Email) {
        fun zzb(): String? = e.zzb
        fun zzd(): String? = e.zzc
        fun zzc(): String? = e.zzd
    }

    class Phone(private val p: zzq.Phone) {
        fun zzb(): String? = p.zzb
    }

    class Address(private val a: zzq.Address) {
        fun zzb(): Array<String>? = a.zzb
    }

    class Sms(private val s: zzq.Sms) {
        fun zza(): String? = s.zza
        fun zzb(): String? = s.zzb
    }

    class Url(private val u: zzq.Url) {
        fun zzb(): String? = u.zzb
    }

    class Wifi(private val w: zzq.Wifi) {
        fun zzc(): String? = w.zza
        fun zzb(): String? = w.zzb
        fun zza(): Int = w.zzc
    }

    class Geo(private val g: zzq.Geo) {
        fun zza(): Double = g.zza
        fun zzb(): Double = g.zzb
    }
}
