/*
 * Round-trips each ItemCode subtype through encode and decode, and checks that text which is not a
 * valid encoding decodes to null instead of throwing. It also checks getProductCountry, which
 * turns a product code's leading digits into a country name, optionally prefixed by the value, and
 * returns the value alone when the prefix has no country. Robolectric is used because the test
 * builds Base64 input with android.util.Base64 and the country lookup takes an application
 * Context.
 */
package com.elnetra.featuremain.data

import com.elnetra.featuremain.data.ItemCode.Companion.decode
import com.elnetra.featuremain.data.ItemCode.Companion.encode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemCodeTest {

    @Test
    fun everySubtypeComesBackFromItsEncodingAndBadTextGivesNull() {
        // One fixed timestamp for every code so that decoded dates can be compared exactly.
        val t = 1_700_000_000_000L
        val codes = listOf(
            ItemCode.ContactCode(CodeType.CONTACT(), "MECARD:N:Doe,Jo;", 256, "Contact", false, t, true,
                "Jo", "Doe", "+1 555", "1 Main St", "jo@x.org", "Acme", "https://x.org", "CTO", "hi"),
            ItemCode.EventCode(CodeType.EVENT(), "BEGIN:VEVENT", 256, "Event", true, t, false,
                "Talk", "About codes", "Room 1", "20240101T100000", "20240101T110000"),
            ItemCode.WifiCode(CodeType.WIFI(), "WIFI:S:home;", 256, "Wi-Fi", false, t, true, "home", "secret", 2),
            ItemCode.MailCode(CodeType.EMAIL(), "mailto:a@b.c", 256, "Email", false, t, true, "a@b.c", "Hi", "Body"),
            ItemCode.LocationCode(CodeType.LOCATION(), "geo:48.8,-2.3", 256, "Location", false, t, true, "48.8", "-2.3"),
            ItemCode.SMSCode(CodeType.SMS(), "smsto:555:hey", 256, "SMS", false, t, true, "555", "hey", "Bo"),
            ItemCode.PhoneCode(CodeType.PHONE(), "tel:555", 256, "Phone", false, t, true, "Bo", "555"),
            ItemCode.UrlCode(CodeType.URL(), "https://x.org", 256, "URL", false, t, true, "X", "https://x.org"),
            ItemCode.TextCode(CodeType.TEXT(), "plain text", 256, "Text", false, t, true, "plain text"),
            ItemCode.ProductCode(CodeType.EAN_13(), "4006381333931", 32, "Product", false, t, true, "4006381333931", "web"),
            ItemCode.BookCode(CodeType.ISBN(), "9780306406157", 32, "ISBN", false, t, true, "9780306406157"),
            ItemCode.BarCode(CodeType.CODE_128(), "ABC-123", 1, "Barcode", false, t, true, "ABC-123"),
            ItemCode.Unknown(date = t),
        )
        // Guards the list itself: thirteen entries of thirteen distinct classes, so each entry
        // exercises a different subtype and none is repeated.
        assertEquals(13, codes.map { it::class }.distinct().size)
        for (code in codes) {
            val back = code.encode().decode()!!
            // Every other entry is compared with assertEquals on the whole object, so its equals
            // decides whether the round trip passes.
            if (code is ItemCode.TextCode) {
                // TextCode is not a data class: compare its fields.
                back as ItemCode.TextCode
                assertEquals(fields(code) + code.content + code.type, fields(back) + back.content + back.type)
            } else {
                assertEquals(code, back)
            }
        }
        assertNull("not base64 at all!".decode())
        assertNull("e30=".decode()) // "{}": no "type" label
        // Valid Base64 wrapping text that is not JSON must also give null, so a failure at either
        // the Base64 step or the parse step has to end in null.
        assertNull("not json".toByteArray().let { android.util.Base64.encodeToString(it, 0) }.decode())
    }

    /**
     * Common properties exposed through ItemCode, with the class first, so that decoding into the
     * wrong subtype also fails the comparison.
     */
    private fun fields(c: ItemCode) =
        listOf(c::class, c.valueType, c.rawValue, c.valueFormat, c.noteValue, c.isFavorite, c.date, c.isScanCode)

    @Test
    fun productCountryComesFromTheGs1Prefix() {
        val ctx = RuntimeEnvironment.getApplication()
        // Raw value and id are the same digits; the format int is passed through as given.
        fun product(id: String, format: Int) =
            ItemCode.ProductCode(CodeType.PRODUCT(), id, format, "", false, 0L, true, id)
        // With the flag true the result is the value, a comma, a space and the country; the next
        // two cases pass false and get only the country, or only the value when there is no
        // country.
        assertEquals("4006381333931, Germany", ItemCode.getProductCountry(ctx, product("4006381333931", 32), true))
        // UPC-A: "0" and the first two digits
        assertEquals("United States", ItemCode.getProductCountry(ctx, product("036000291452", 512), false))
        // an in-store prefix has no country: the value alone
        assertEquals("2001234567893", ItemCode.getProductCountry(ctx, product("2001234567893", 32), false))
    }
}
