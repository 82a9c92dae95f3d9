// Stand-in for the R8 outline of CameraX's CameraXExecutors.directExecutor().
package threading

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object ExecutorProvider {
    @JvmStatic
    fun get(): Executor = CameraXExecutors.directExecutor()
}
