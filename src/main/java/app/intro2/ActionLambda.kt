/*
 * Implements a single one-argument callback whose behaviour is chosen by the integer kind fixed at
 * construction, paired with an owner object it acts on. invoke casts both owner and argument to
 * the types its kind expects, so a kind paired with the wrong owner or argument fails with
 * ClassCastException. Kinds 0–9 hand an ad event to a fragment's or dialog's native-ad slot with a
 * placement key. Kinds 12, 14, 15, 17 and 18 copy a text pair into two fields. The other kinds
 * chain a date pick into a time picker, run a plain callback, or build a value: a regex match
 * group, a type-projection string or collection-element text.
 */
package app.intro2

import ab.j_2
import app.ads.AdEvent
import app.feature.event.TimePickerDismiss
import app.childadd.ChildAddFragment
import app.childedit.ChildEditFragment
import app.childinfo.ChildInfoFragment
import app.dialog.ExitAppDialog
import app.dialog.GuideDialog
import app.feature.event.CancelClickListener
import app.feature.event.DateTimePickerDialog
import app.feature.event.NegativeClickListener
import app.phone.PhoneCreateFragment
import app.picker.PickerDialog
import app.profile.ProfileFormFragment
import com.elnetra.featuremain.R
import barcode.TextPair
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.elnetra.featurefirst.introv2.IntroV2FirstFragment
import com.elnetra.featurefirst.introv2.IntroV2FullFragment
import com.elnetra.featurefirst.introv2.IntroV2SecondFragment
import com.elnetra.featurefirst.introv2.IntroV2ThirdFragment
import com.elnetra.featurefirst.introv3.IntroV3FirstFragment
import com.elnetra.featurefirst.introv3.IntroV3FullFragment
import com.elnetra.featurefirst.introv3.IntroV3SecondFragment
import com.elnetra.featurefirst.introv3.IntroV3ThirdFragment
import java.util.Calendar
import java.util.regex.Matcher
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/** Shared one-argument callback; [kind] selects which owner and action it runs. */
class ActionLambda(val owner: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0–19, including negatives, falls to the last branch. That branch needs an
     * AbstractCollection owner and returns "(this Collection)" when the element is the collection
     * itself, which keeps a self-containing collection's text from recursing. Otherwise it returns
     * p1.toString(), so a null element gives "null".
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Each ad case passes the target container, the event unchanged and a fixed placement
            // string to the owner's showNativeAd. Only the container field and the key differ
            // between cases.
            0 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV2FullFragment
                fragment.showNativeAd(fragment.binding.nativeAdContainer, uiResource, "intro_item_v2_full")
                return Unit
            }

            1 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV2FirstFragment
                fragment.showNativeAd(fragment.binding.nativeAdContainer, uiResource, "intro_v2_bottom")
                return Unit
            }

            2 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV2SecondFragment
                fragment.showNativeAd(fragment.binding.nativeAdContainer, uiResource, "intro_v2_bottom")
                return Unit
            }

            3 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV2ThirdFragment
                fragment.showNativeAd(fragment.binding.nativeAdContainer, uiResource, "intro_v2_bottom")
                return Unit
            }

            4 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV3FullFragment
                fragment.showNativeAd(fragment.binding.nativeAdContainer, uiResource, "intro_item_v3_full")
                return Unit
            }

            // The V3 intro screens and both dialogs keep their slot in layoutBannerNative rather
            // than nativeAdContainer.
            5 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV3FirstFragment
                val layoutBannerNative = fragment.binding.layoutBannerNative
                fragment.showNativeAd(layoutBannerNative, uiResource, "intro_v3_bottom")
                return Unit
            }

            6 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV3SecondFragment
                val layoutBannerNative = fragment.binding.layoutBannerNative
                fragment.showNativeAd(layoutBannerNative, uiResource, "intro_v3_bottom")
                return Unit
            }

            7 -> {
                val uiResource = p1 as AdEvent
                val fragment = owner as IntroV3ThirdFragment
                val layoutBannerNative = fragment.binding.layoutBannerNative
                fragment.showNativeAd(layoutBannerNative, uiResource, "intro_v3_bottom")
                return Unit
            }

            8 -> {
                val uiResource = p1 as AdEvent
                val dialog = owner as ExitAppDialog
                val layoutBannerNative = dialog.binding.layoutBannerNative
                dialog.showNativeAd(layoutBannerNative, uiResource, "exit_app_bottom")
                return Unit
            }

            9 -> {
                val uiResource = p1 as AdEvent
                val dialog = owner as GuideDialog
                val layoutBannerNative = dialog.binding.layoutBannerNative
                dialog.showNativeAd(layoutBannerNative, uiResource, "guide_dialog_bottom")
                return Unit
            }

            10 -> {
                // The response is cast only to check its type. Its contents are not read, and the
                // owner runs as a no-argument function.
                p1 as LocationSettingsResponse
                (owner as Function0<*>).invoke()
                return Unit
            }

            11 -> {
                val groupIndex = p1 as Int
                // The owner must expose a Matcher at a.b. Both reads below recast it.
                val result = (owner as j_2).a
                val matcher = result.b as Matcher
                // Matcher.start/end return -1 for a group that took no part in the match. That
                // gives an empty range with first == -1. An index beyond the pattern's group count
                // throws instead.
                val range = matcher.start(groupIndex) until matcher.end(groupIndex)
                // For example, group 2 of "(a)|(b)" matched against "a" has start -1, so the
                // result is null rather than a MatchGroup.
                return if (range.first >= 0) {
                    val value = (result.b as Matcher).group(groupIndex)
                    MatchGroup(value, range)
                } else {
                    null
                }
            }

            // The pair's first value fills textFirst and its second fills textSecond. Kinds 17 and
            // 18 do the same for their fragments.
            12 -> {
                val it = p1 as TextPair
                val fragment = owner as ChildInfoFragment
                fragment.childBinding.textFirst.setText(it.first)
                fragment.childBinding.textSecond.setText(it.second)
                return Unit
            }

            13 -> {
                val it = p1 as Long
                val dialog = owner as DateTimePickerDialog
                // The picked date is kept as epoch milliseconds in the dialog's calendar before
                // the time is chosen, so the time step can combine with it.
                dialog.calendar.timeInMillis = it
                val instance = Calendar.getInstance()
                // The picker opens at the current clock hour and minute, not at the time part of
                // the picked value.
                val picker = MaterialTimePicker.Builder().setHour(instance.get(Calendar.HOUR_OF_DAY))
                    .setMinute(instance.get(Calendar.MINUTE)).setTitleText(R.string.tv_select_time)
                    .setTheme(R.style.CustomMaterialTimePicker).build()
                // Negative and cancel use listener kind 1. Only the positive button gets the
                // picker itself, so the chosen time can be read from it.
                picker.addOnNegativeButtonClickListener(NegativeClickListener(dialog, 1))
                picker.addOnCancelListener(CancelClickListener(dialog, 1))
                picker.addOnPositiveButtonClickListener(TimePickerDismiss(dialog, picker))
                // The picker is shown on the dialog's parent fragment manager under the tag
                // "TIME_PICKER".
                picker.show(dialog.parentFragmentManager, "TIME_PICKER")
                return Unit
            }

            14 -> {
                val it = p1 as TextPair
                val fragment = owner as PhoneCreateFragment
                fragment.childBinding.emailInput.setText(it.first)
                fragment.childBinding.nameInput.setText(it.second)
                return Unit
            }

            15 -> {
                val it = p1 as TextPair
                // Both inputs are cast to TextInputEditText, so other view types there throw.
                val fragment = owner as ProfileFormFragment
                (fragment.binding.inputFirst as TextInputEditText).setText(it.first)
                (fragment.binding.inputSecond as TextInputEditText).setText(it.second)
                return Unit
            }

            16 -> {
                val it = p1 as KTypeProjection
                val variance = it.variance
                val s: String
                // A null variance marks a star projection, whose type is null too, so it prints as
                // "*".
                if (variance == null) {
                    s = "*"
                } else {
                    val type = it.type
                    val typeString = type.toString()
                    // For example, OUT with type String gives "out kotlin.String", and INVARIANT
                    // gives the bare type text.
                    s = when (variance) {
                        KVariance.INVARIANT -> typeString
                        KVariance.IN -> "in " + typeString
                        KVariance.OUT -> "out " + typeString
                    }
                }
                return s
            }

            17 -> {
                val it = p1 as TextPair
                val fragment = owner as ChildEditFragment
                fragment.childBinding.textFirst.setText(it.first)
                fragment.childBinding.textSecond.setText(it.second)
                return Unit
            }

            18 -> {
                val it = p1 as TextPair
                val fragment = owner as ChildAddFragment
                fragment.childBinding.textFirst.setText(it.first)
                fragment.childBinding.textSecond.setText(it.second)
                return Unit
            }

            19 -> {
                val it = p1 as String
                val dialog = owner as PickerDialog
                // A missing listener is skipped, but the dialog is still dismissed. The selection
                // is delivered before dismissal.
                dialog.onItemSelected?.invoke(it)
                dialog.dismiss()
                return Unit
            }

            else -> return if (p1 === (owner as AbstractCollection<*>)) "(this Collection)" else p1.toString()
        }
    }
}
