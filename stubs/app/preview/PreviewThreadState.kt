// Stand-in for zxing-android-embedded's DecoderThread fields (not served): its lock, running flag and handler.
package app.preview

import android.os.Handler

class PreviewThreadState(val handler: Handler?) {
    val lock = Any()

    @Volatile var running = false
}
