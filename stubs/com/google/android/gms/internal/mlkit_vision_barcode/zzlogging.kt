// Stand-ins for ML Kit's barcode logging-event builders (ML Kit internals): zzjb an event detail, zzjt the list
// builder that holds it, zzje the event builder, zzlr the built event and zzlm its source.
package com.google.android.gms.internal.mlkit_vision_barcode

class zzjb

class zzjt {
    private val items = ArrayList<zzjb>()

    fun zzb(item: zzjb) {
        items.add(item)
    }

    fun zzc(): Any = ArrayList(items)
}

class zzje {
    var details: Any? = null

    fun zzg(value: Any) {
        details = value
    }
}

class zzlr(val event: zzje) {
    companion object {
        @JvmStatic
        fun zzd(builder: zzje): zzlr = zzlr(builder)
    }
}

interface zzlm {
    fun zza(): zzlr
}
