// Stand-in for CameraX's SurfaceOrientedMeteringPointFactory(1f, 1f) as inlined by the app: a
// surface of size 1 x 1, so points are given as fractions.
package app.callbacks

class PointFactory {
    val width = 1f
    val height = 1f
}
