package app.util

import android.content.SharedPreferences
import booleanpref.BooleanPreference
import intpref.IntPreference
import longpref.LongPreference
import stringpref.StringPreference
import kotlin.reflect.KProperty

/**
 * The key when none is given: the property's name.
 */
private val propertyName: (KProperty<*>) -> String = { it.name }

fun createBooleanPreference(
    key: (KProperty<*>) -> String,
    preferences: SharedPreferences,
    defaultValue: Boolean
): BooleanPreference = BooleanPreference(preferences, key, defaultValue)

fun createIntPreference(
    defaultValue: Int,
    key: (KProperty<*>) -> String,
    preferences: SharedPreferences
): IntPreference = IntPreference(preferences, key, defaultValue)

fun SharedPreferences.createStringPreference(
    defaultValue: String,
    key: (KProperty<*>) -> String
): StringPreference = StringPreference(this, key, defaultValue)

/**
 * A Long under the property's name, 0 until written.
 */
fun createPreferenceStore(preferences: SharedPreferences): LongPreference =
    LongPreference(preferences, propertyName, 0L)

/**
 * A counter under the property's name, 0 until written.
 */
fun SharedPreferences.createCounterPreference(): IntPreference =
    IntPreference(this, propertyName, 0)

/**
 * A flag under the property's name, false until written.
 */
fun SharedPreferences.createDefaultBooleanPreference(): BooleanPreference =
    BooleanPreference(this, propertyName, false)
