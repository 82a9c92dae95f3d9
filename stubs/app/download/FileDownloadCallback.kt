// Stand-in for the Facebook SDK's FileDownloadTask.Callback (the SDK cannot be had).
package app.download

import java.io.File

interface FileDownloadCallback {
    fun onComplete(file: File)
}
