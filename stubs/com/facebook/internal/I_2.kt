// Stand-in for the Facebook SDK's Utility (R8-renamed; the SDK cannot be had): convertJSONObjectToStringMap.
package com.facebook.internal

import org.json.JSONObject

object I_2 {
    @JvmStatic
    fun g(jsonObject: JSONObject): Map<String, String> {
        val map = HashMap<String, String>()
        val keys = jsonObject.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = jsonObject.optString(key)
        }
        return map
    }
}
