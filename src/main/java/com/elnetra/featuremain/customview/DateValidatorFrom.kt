/*
 * Limits a Material date picker to dates at or after minDate, and writes that bound to a Parcel so
 * the constraint survives state saving.
 */
package com.elnetra.featuremain.customview

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

class DateValidatorFrom(@JvmField val minDate: Long) : CalendarConstraints.DateValidator {

    /**
     * The bound is inclusive: with a minDate of 1000, the date 1000 is allowed and 999 is not.
     */
    override fun isValid(date: Long) = date >= minDate

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeLong(minDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateValidatorFrom> {

        override fun createFromParcel(parcel: Parcel) = DateValidatorFrom(parcel.readLong())

        override fun newArray(size: Int): Array<DateValidatorFrom?> = arrayOfNulls(size)
    }
}
