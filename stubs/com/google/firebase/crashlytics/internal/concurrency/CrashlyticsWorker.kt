// Stand-in for Crashlytics' internal CrashlyticsWorker (Firebase is not served): the on-success continuation.
package com.google.firebase.crashlytics.internal.concurrency

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class CrashlyticsWorker {
    companion object {
        /** Runs [continuation] on a successful task; otherwise passes the failure or cancellation on. */
        @JvmStatic
        fun e(continuation: SuccessContinuation<*, *>, task: Task<*>): Any? {
            @Suppress("UNCHECKED_CAST")
            return when {
                task.isSuccessful -> (continuation as SuccessContinuation<Any?, Any?>).then(task.result)
                task.exception != null -> Tasks.forException<Any?>(task.exception!!)
                else -> Tasks.forCanceled<Any?>()
            }
        }
    }
}
