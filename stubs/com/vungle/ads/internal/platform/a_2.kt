// Stand-in for the Vungle SDK's AndroidPlatform (R8-renamed; the SDK cannot be had): keeps the app set id.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

class a_2 {
    @JvmField
    var appSetId: String? = null

    companion object {
        @JvmStatic
        fun b(platform: a_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
