// Stand-in for CameraX's MeteringPoint internals (normalised x and y).
package app.callbacks

class MeteringPoint {
    var x = 0f
    var y = 0f
}
