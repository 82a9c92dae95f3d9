// Stand-in for MaterialDatePicker's R8-named header-toggle click lambda (c); the picker's input
// mode is private, so it is a type here only. Nothing in the app creates that click.
package com.google.android.material.datepicker

class MaterialDatePickerInternal<S> {
    companion object {
        @JvmStatic fun c(picker: MaterialDatePickerInternal<*>, view: View) {}
    }
}

private typealias View = android.view.View
