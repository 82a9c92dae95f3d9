// Stand-in for CameraX ImageAnalysis internals as inlined by the app (the analyzer lock and state,
// the active state and notifyActive). The real ImageAnalysis, made from the same config, is
// [useCase]; its analyzer is the one set here.
package app.callbacks

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.impl.ImageAnalysisConfig
import java.util.concurrent.Executor

class AnalysisUseCase(private val config: ImageAnalysisConfig) {
    val analyzerLock = Any()
    val analyzerState = AnalyzerState()
    var analyzer: Any? = null
    var state = 0

    val useCase: ImageAnalysis by lazy {
        ImageAnalysis.Builder.fromConfig(config).build().also { analysis ->
            val executor = analyzerState.executor
            val target = analyzerState.analyzer
            if (executor != null && target != null) {
                analysis.setAnalyzer(executor, target as ImageAnalysis.Analyzer)
            }
        }
    }

    fun notifyActive() {
        state = 1
    }

    class AnalyzerState {
        val lock = Any()
        var analyzer: Any? = null
        var executor: Executor? = null
    }
}
