// Stand-in for a CameraX device quirk that carries a value (camera internal).
package app.quirks

import androidx.camera.core.impl.Quirk

class QuirkEntry(val payload: Any?) : Quirk
