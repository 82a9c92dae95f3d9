// Stand-in for a CameraX device quirk (camera internal); type only.
package app.feature

import androidx.camera.core.impl.Quirk

class Feature : Quirk
