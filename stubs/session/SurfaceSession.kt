// Stand-in for an unidentified camera session type (R8-merged runnable target): the surface it has attached.
package session

import android.view.Surface

class SurfaceSession {
    var attachedSurface: Surface? = null
}
