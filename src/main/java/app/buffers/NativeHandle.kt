/*
 * Holds one object in handle, built by whichever constructor is used, and offers bounds-checked
 * reads of it. The read methods cast handle to ByteBuffer, so they throw ClassCastException unless
 * the byte-array constructor made the instance.
 */
package app.buffers

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.view.accessibility.AccessibilityNodeInfo

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class NativeHandle : x1.k_2 {
    @JvmField
    val handle: Any
    constructor(handle: Any) {
        this.handle = handle
    }
    constructor() : this(Any())
    /**
     * Only dpi is kept as the handle; the first argument is not stored.
     */
    constructor(windowMetricsCalculator: x1.o_2, dpi: y1.a_2) : this(dpi)
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        handle = if (Build.VERSION.SDK_INT >= 25) {
            androidx.core.view.inputmethod.InputContentInfoCompatInternal.Api25Impl(contentUri, description, linkUri)
        }
        else {
            androidx.core.view.inputmethod.InputContentInfoCompatInternal.BaseImpl(contentUri, description, linkUri, 21)
        }
    }
    /**
     * With a core size of 0 and a SynchronousQueue, each task goes straight to an idle thread or
     * to a new one, and idle threads end after 60 seconds.
     */
    constructor(threadFactory: java.util.concurrent.ThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
    )
    constructor(bytes: ByteArray, limit: Int) : this(
        (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit),
    )
    fun getShort(index: Int): Short {
        return (handle as ByteBuffer).run {
            // Reads at an absolute index and leaves the position alone. For example, with limit
            // 10, index 8 reads bytes 8 and 9, and index 9 gives -1.
            if (remaining() - index >= 2) getShort(index) else -1
        }
    }

    fun getInt(index: Int): Int {
        return (handle as ByteBuffer).run {
            if (remaining() - index >= 4) getInt(index) else -1
        }
    }

    fun remaining2(): Int {
        return (handle as ByteBuffer).remaining()
    }

    fun setOrder(byteOrder: ByteOrder) {
        (handle as ByteBuffer).order(byteOrder)
    }

    companion object {
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean): NativeHandle {
            // The argument order differs here: obtain takes hierarchical before selectionMode.
            return NativeHandle(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode))
        }
    }
}
