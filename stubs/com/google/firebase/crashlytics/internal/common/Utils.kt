// Stand-in for Crashlytics' internal Utils (Firebase is not served): the await continuation.
package com.google.firebase.crashlytics.internal.common

import com.google.android.gms.tasks.Task
import java.util.concurrent.CountDownLatch

object Utils {
    @JvmStatic
    fun a(latch: CountDownLatch, task: Task<*>): Any? {
        latch.countDown()
        return null
    }
}
