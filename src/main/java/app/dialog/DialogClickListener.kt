/*
 * Routes a click to one of several screens or dialogs, with kind choosing both how target is cast
 * and what runs. Kinds 0 to 12 each expect one specific type, and any other kind is handled as a
 * TabsFragment, so a mismatched target throws a ClassCastException at click time. Two branches
 * toggle a toolbar select-all icon, one steps a rating dialog through its states by reading its
 * action button's text, and kind 12 gates location access on a stored request count and runtime
 * permissions.
 */
package app.dialog

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.album.AlbumFragment
import app.editor.EditorFragment
import extensions.gone
import app.gps.showLocationServiceDialog
import app.history.HistoryPresenter as HistoryFragment
import app.location.LocationFragment
import app.preview.PreviewFragment
import rating.RatingDialog
import app.selection.SelectionFragment
import app.settings.SettingsFragment
import app.tabs.TabsFragment
import app.util.isNetworkConnected
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.MaterialDatePickerInternal as MaterialDatePicker
import com.elnetra.base.R
import com.elnetra.base.customviews.ToolbarLayout

/** Click listener shared by several screens; [kind] selects the action performed on [target]. */
class DialogClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val ctx = target
        when (kind) {
            // Same order as ConnectionGuideDialog's own button: notify first, then dismiss.
            0 -> {
                val dialog = ctx as ConnectionGuideDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }
            1 -> { (ctx as InfoDialog).dismiss() }
            2 -> { (ctx as ToolbarLayout).onLeftIconClick?.invoke() }
            3 -> {
                val fragment = ctx as SelectionFragment
                val selected = fragment.binding.toolbar.ivRightTwo.isSelected
                val activated = fragment.binding.toolbar.ivRightTwo.isActivated
                // Selected turns off, activated but unselected stays off, and neither turns on;
                // for example an activated icon that is not selected yields false, so select-all
                // is cleared.
                if (selected) {
                    fragment.binding.toolbar.ivRightTwo.isSelected = false
                } else if (activated) {
                    fragment.binding.toolbar.ivRightTwo.isSelected = false
                } else {
                    fragment.binding.toolbar.ivRightTwo.isSelected = true
                }
                // The view model receives the icon's new state, which keeps the icon and the
                // select-all state in step.
                fragment.selectionViewModel.setSelectAll(fragment.binding.toolbar.ivRightTwo.isSelected)
            }
            4 -> { MaxNativeAdView.b(ctx as MaxNativeAd, view) }
            5 -> { MaterialDatePicker.c(ctx as MaterialDatePicker<*>, view) }
            6 -> {
                val fragment = ctx as RatingDialog
                val ratingBtn = fragment.binding.tvAction
                // The button text doubles as the dialog's state, so a branch runs only while the
                // shown text equals that string exactly; any other text makes the click do
                // nothing.
                when (ratingBtn.text) {
                    (fragment.getString(R.string.rating_rating_action)) -> {
                        fragment.binding.ivEmoji.setImageResource(R.drawable.ic_emoji_default)
                        ratingBtn.text = (fragment.getString(R.string.all_ok))
                        fragment.binding.tvTitle.text = (fragment.getString(R.string.rating_thank_you_for_your_feedback))
                        fragment.binding.tvMessage.text = (fragment.getString(R.string.rating_our_great_motivation_message))
                        fragment.binding.ratingBar.gone()
                        fragment.binding.tvMaybeLater.gone()
                        // Marked as rated as soon as the thank-you state appears, whose OK button
                        // then dismisses on the next click.
                        fragment.appPreferences.hasRated = true
                    }

                    (fragment.getString(R.string.all_ok)) -> {
                        fragment.dismiss()
                    }

                    (fragment.getString(R.string.rating_rating_on_store)) -> {
                        // Without a network no rating flow starts and hasRated stays unchanged,
                        // but the dialog still dismisses below in both cases.
                        val isNetworkConnected = fragment.requireContext().isNetworkConnected()
                        if (isNetworkConnected) {
                            fragment.appPreferences.hasRated = true
                            fragment.onRateOnStore?.invoke()
                        } else {
                            val context = fragment.requireContext()
                            val message = fragment.getString(R.string.require_turn_on_network_title)
                            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                            // Inflated with a null parent, so the layout's root parameters are not
                            // applied.
                            val toastView = inflater.inflate(R.layout.custom_toast, null)
                            toastView.findViewById<TextView>(R.id.toast_text)!!.text = message
                            val toast = Toast(context)
                            toast.duration = Toast.LENGTH_LONG
                            toast.view = toastView
                            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            // The offset is a sixth of the display height in integer steps: for a
                            // 2400 px display, 2400 / 12 = 200, times 2 gives 400 px above the
                            // bottom.
                            toast.setGravity(Gravity.BOTTOM, 0, windowManager.defaultDisplay.height / 12 * 2)
                            toast.show()
                        }
                        fragment.dismiss()
                    }
                }
            }
            // Kinds 7 to 11 each forward the click to the matching screen's handleBack.
            7 -> { (ctx as HistoryFragment).handleBack() }
            8 -> { (ctx as AlbumFragment).handleBack() }
            9 -> { (ctx as EditorFragment).handleBack() }
            10 -> { (ctx as PreviewFragment).handleBack() }
            11 -> { (ctx as SettingsFragment).handleBack() }
            12 -> {
                val fragment = ctx as LocationFragment
                // After two requests with both location permissions still denied, explain via a dialog instead
                if (fragment.appPreferences.locationRequestCount >= 2) {
                    val context = fragment.requireContext()
                    val fineResult = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                    val coarseResult = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
                    // A result of 0 is PackageManager.PERMISSION_GRANTED, so the dialog appears
                    // only when neither fine nor coarse access is held.
                    if (fineResult != 0 && coarseResult != 0) {
                        val dialog = LocationPermissionDialog()
                        dialog.onAllow = { dialog.dismiss() }
                        dialog.show(fragment.childFragmentManager, LocationPermissionDialog::class.java.name)
                        // Returning here skips the counter increment below, so the count stops
                        // growing once this dialog path is taken.
                        return
                    }
                }
                // From Android 10 on only fine location is checked, and a grant leads to the
                // location-service prompt, which fetches on success; earlier versions fetch
                // directly without a check here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                    val requester = fragment.permissionRequester
                    if (!requester.isGranted(permissions)) {
                        requester.request(fragment.sharedViewModel.currentScreenType, false)
                    } else {
                        showLocationServiceDialog(
                            fragment.requireActivity(),
                            { fragment.fetchLocation() },
                            { fragment.onLocationServiceDenied() }
                        )
                    }
                } else fragment.fetchLocation()
                val prefs = fragment.appPreferences
                // Counts every attempt that reaches this point, whatever the permission outcome,
                // so the third and later clicks go through the check above.
                prefs.locationRequestCount = prefs.locationRequestCount + 1
            }
            else -> {
                // Any kind outside 0 to 12 lands here, so an unexpected kind paired with another
                // target type throws.
                val fragment = ctx as TabsFragment
                fragment.binding.toolbar.ivRightTwo.run {
                    if (isSelected) isSelected = false
                    else if (isActivated) isSelected = false
                    else isSelected = true
                }
                // Only the fragment of the currently selected tab gets the new select-all state;
                // if the adapter returns null, nothing more happens.
                fragment.pagerAdapter.getFragment(fragment.binding.tabLayout.selectedTabPosition)
                    ?.setSelectAll(fragment.binding.toolbar.ivRightTwo.isSelected)
            }
        }
    }
}
