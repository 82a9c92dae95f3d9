/*
 * Keeps per-event parameter rules parsed from a JSON settings string, and looks up the rule type
 * for an event and parameter pair. loadRules reads each top-level key of that JSON as an event
 * name. It stores a rule when the event has a "restrictive_param" object, and records the name in
 * processEventNames when the event has "process_event_name". getMatchedRuleType then searches
 * those rules. Both methods do nothing once CrashGuard reports the object as crashing.
 */
package app.eventrules

import android.util.Log

import com.facebook.internal.I_2
import com.facebook.internal.u_2
import com.facebook.m_2

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

import crashguard.CrashGuard

/**
 * rules and processEventNames are rebuilt only by loadRules. Readers see whatever the last load
 * left: loading and matching are synchronized, so a reader never sees a half-built list.
 */
object RestrictiveRuleCache {
    private val TAG = RestrictiveRuleCache::class.java.canonicalName
    private val rules = ArrayList<RestrictiveRule>()

    internal val processEventNames = CopyOnWriteArraySet<String>()

    var isEnabled = false

    @Synchronized
    fun getMatchedRuleType(
        eventName: String, paramName: String
    ): String? {
        if (CrashGuard.isObjectCrashing(this)) return null
        try {
            // Walks a copy of rules and returns the value for the first rule whose event name and
            // parameter name both match. Example: with a rule for "purchase" holding {"email":
            // "X"}, ("purchase", "email") gives "X" and ("purchase", "phone") gives null.
            for (eventTypeRule in ArrayList(rules)) {
                if (eventTypeRule == null) continue
                if (eventName == eventTypeRule.eventName) {
                    for (ruleParamName in eventTypeRule.restrictiveParams.keys) {
                        if (paramName == ruleParamName) {
                            return eventTypeRule.restrictiveParams[ruleParamName]
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
        return null
    }

    @Synchronized
    fun loadRules() {
        if (CrashGuard.isObjectCrashing(this)) return
        try {
            val context = m_2.b()
            val settings = u_2.k(context, false) ?: return
            val ruleString = settings.k
            // A missing or empty string returns before the clears below, so the last loaded rules
            // stay in place.
            if (ruleString == null || ruleString.isEmpty()) return
            val respJSON = JSONObject(ruleString)
            rules.clear()
            processEventNames.clear()
            val eventNames = respJSON.keys()
            while (eventNames.hasNext()) {
                val eventName = eventNames.next()
                val rulesForCurEvent = respJSON.getJSONObject(eventName) ?: continue
                val restrictiveParams = rulesForCurEvent.optJSONObject("restrictive_param")
                val curRule = RestrictiveRule(
                    hashMapOf(), eventName
                )
                // An event without restrictive_param gets no rule, but it can still be listed in
                // processEventNames.
                if (restrictiveParams != null) {
                    curRule.restrictiveParams = I_2.g(restrictiveParams)
                    rules.add(curRule)
                }
                if (rulesForCurEvent.has("process_event_name")) {
                    processEventNames.add(curRule.eventName)
                }
            }
        } catch (e: Exception) {
            // Malformed rule settings are ignored
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
