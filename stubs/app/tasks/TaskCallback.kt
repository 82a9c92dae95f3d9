// Stand-in for a Facebook SDK merged download callback (kind 10: a task's rule file arrived for
// its model). The SDK cannot be had; nothing ever arrives.
package app.tasks

import app.download.FileDownloadCallback
import java.io.File

class TaskCallback(private val kind: Int, private val task: Any, private val model: Any) : FileDownloadCallback {
    override fun onComplete(file: File) {}
}
