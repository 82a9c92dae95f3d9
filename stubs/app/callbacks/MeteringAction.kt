// Stand-in for CameraX's FocusMeteringAction and its Builder as inlined by the app: built from a
// point it is the builder (addPoint, durationMillis); built from a builder it is the action,
// which hands CameraX the real FocusMeteringAction.
package app.callbacks

import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import java.util.concurrent.TimeUnit

class MeteringAction private constructor(
    private val points: MutableList<Pair<MeteringPoint, Int>>,
    var durationMillis: Long
) {
    constructor(point: MeteringPoint) : this(mutableListOf(), 5000L)

    constructor(builder: MeteringAction) : this(builder.points.toMutableList(), builder.durationMillis)

    fun addPoint(point: MeteringPoint, mode: Int) {
        points.add(point to mode)
    }

    fun build(): FocusMeteringAction {
        val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
        val (first, firstMode) = points.first()
        val builder = FocusMeteringAction.Builder(factory.createPoint(first.x, first.y), firstMode)
        for ((point, mode) in points.drop(1)) {
            builder.addPoint(factory.createPoint(point.x, point.y), mode)
        }
        return builder.setAutoCancelDuration(durationMillis, TimeUnit.MILLISECONDS).build()
    }
}
