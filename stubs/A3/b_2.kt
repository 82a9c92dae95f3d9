// Stand-in for the Facebook SDK's InstrumentData analysis report (R8-renamed; the SDK cannot be had).
package A3

import org.json.JSONArray
import org.json.JSONObject

class b_2(featureNames: String) {
    /** Timestamp in seconds. */
    @JvmField
    val c: Long? = System.currentTimeMillis() / 1000

    /** The features named in the report (a JSON array). */
    @JvmField
    val b: String? = featureNames

    /** The report's file name. */
    @JvmField
    val a: String? = "analysis_log_$c.json"

    override fun toString(): String =
        JSONObject().put("feature_names", JSONArray(b)).put("timestamp", c).toString()
}
