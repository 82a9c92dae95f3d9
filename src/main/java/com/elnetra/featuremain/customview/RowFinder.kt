package com.elnetra.featuremain.customview

import android.view.View

/**
 * Looks up the rows ContentResultLayout inflated into itself; a missing row is an error in the row
 * layout, so the lookup never answers null.
 */
class RowFinder(private val root: View) {
    fun <T : View> findViewById(id: Int): T = root.requireViewById(id)
}
