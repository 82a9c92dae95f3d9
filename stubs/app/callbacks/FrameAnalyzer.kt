// Stand-in for CameraX's ImageAnalysisNonBlockingAnalyzer (package-private in camera-core): the frame it holds back
// while one is being analyzed, and the analysis that hands a frame to the app's analyzer.
package app.callbacks

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

open class FrameAnalyzer(private val analyzer: ImageAnalysis.Analyzer) {
    val analyzerLock = Any()

    var postedFrame: Any? = null

    var cachedFrame: ImageProxy? = null

    fun analyzeFrame(frame: ImageProxy) = analyzer.analyze(frame)
}
