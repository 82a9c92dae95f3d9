package app.nativead

import android.content.Context

/** Turns a configured native-ad layout name into the layout resource id in the host app (0 when it has none). */
class NativeUiConverter {
    lateinit var hostContext: Context

    fun convert(layoutName: String): Int =
        hostContext.resources.getIdentifier(layoutName, "layout", hostContext.packageName)
}
