/*
 * Checks that MainActivity's viewModel.saveItemCode stores a Wi-Fi code in three places: as the
 * view model's current code, as a row in the item_codes table of item_code.db read straight
 * through SQLiteDatabase, and through the app's itemCodeRepository by lookup and by the observed
 * list. The raw query bypasses Room, so it pins the column names and the JSON that decode turns
 * back into an equal ItemCode.
 */
package com.elnetra.featuremain.ui

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.data.ItemCode.Companion.decode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveItemCodeTest {

    @Test
    fun aSavedCodeIsInTheDatabaseAndComesBack() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Favourite true, date 42 and note Wi-Fi make each stored column easy to tell apart in the
        // row check.
        val code = ItemCode.WifiCode(CodeType.WIFI(), "WIFI:S:home;T:WPA;P:secret;;", 256, "Wi-Fi", true, 42L, true,
            "home", "secret", 2)

        runBlocking { activity.viewModel.saveItemCode(code) }
        assertEquals(code, activity.viewModel.getCurrentCode())

        // Opened read-only on the file the app uses, after saveItemCode has returned inside
        // runBlocking, so the row is already written.
        val row = SQLiteDatabase.openDatabase(
            activity.getDatabasePath("item_code.db").path, null, SQLiteDatabase.OPEN_READONLY
        ).use { db ->
            db.rawQuery("SELECT type, scan_code, note_value, favorite, date, json_data FROM item_codes WHERE raw_value = ?",
                arrayOf(code.rawValue)).use { c ->
                c.moveToFirst()
                // json_data is decoded back into an ItemCode and compared whole, so every field,
                // including ssid and password, must survive the round trip.
                listOf(c.getString(0), c.getInt(1), c.getString(2), c.getInt(3), c.getLong(4), c.getString(5).decode())
            }
        }
        assertEquals(listOf("7", 1, "Wi-Fi", 1, 42L, code), row)

        val repository = (activity.application as BaseApp).appComponent.itemCodeRepository
        runBlocking {
            assertEquals(code, repository.find(code.rawValue))
            // first takes the Flow's current emission; a one-item list shows the table held
            // nothing but this code.
            assertEquals(listOf(code), repository.observeAll().first())
        }
    }
}
