package app.barcode

import java.util.Locale

/**
 * Number formats of the stored codes. (The camera code also makes instances with a kind number;
 * members for those belong with the camera.)
 */
class IterationMapper(val kind: Int) {
    companion object {
        /**
         * A latitude or longitude with seven decimals and a dot, as a geo: payload writes it.
         */
        fun formatCoordinate(value: Double): String = String.format(Locale.US, "%.7f", value)
    }
}
