// Stand-in for a Vungle SDK web-view client internal (the SDK cannot be had). No ad page is ever
// shown, so handling a request through it does nothing.
package com.vungle.ads.internal.ui

import android.os.Handler
import android.webkit.WebView
import app.ads.AdInterceptor
import app.web.ErrorListener

class b_2 {
    companion object {
        @JvmStatic
        fun b(
            interceptor: AdInterceptor,
            url: String,
            errorListener: ErrorListener,
            handler: Handler,
            client: b_2,
            webView: WebView
        ) {
        }
    }
}
