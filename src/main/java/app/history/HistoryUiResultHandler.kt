/*
 * Reacts to values observed by the history screen, with the branch picked by kind. Timestamp
 * changes reload the tabs, UI resource states drive the loading indicator and a result snackbar,
 * ad events render the bottom banner, and back results go to handleUiResult. Each branch casts p1
 * to its expected type, so a value of another type throws ClassCastException.
 */
package app.history

import com.google.android.material.snackbar.Snackbar
import com.elnetra.featuremain.R

import loading.hideLoading
import loading.showLoading
import app.ads.AdEvent
import app.ads.BackUiResource
import snackbar.CustomSnackBar
import viewmodel.UiResource.ErrorState
import viewmodel.UiResource.SuccessState
import viewmodel.UiResource
import extensions.setVisible

class HistoryUiResultHandler(val kind: Int, val fragment: HistoryPresenter) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as Long)
                fragment.reloadTabs()
            }
            1 -> {
                (p1 as Int)
                val mainViewModel = fragment.mainViewModel
                mainViewModel.onBackPressed()
            }
            2 -> {
                (p1 as Long)
                fragment.reloadTabs()
            }
            3 -> {
                val uiEvent = p1 as UiResource
                // Any subtype not matched below is ignored.
                when (uiEvent) {
                    is UiResource.LoadingState -> {
                        fragment.requireActivity().showLoading(7)
                    }
                    is ErrorState -> {
                        fragment.requireActivity().hideLoading()
                    }
                    is SuccessState<*> -> {
                        fragment.requireActivity().hideLoading()
                        fragment.binding.progressView.setVisible(false)
                        fragment.refreshHistory()
                        // The success data fills the format string's placeholder.
                        val message = fragment.requireContext().getString(R.string.history_toast_format).format(uiEvent.data)
                        val marginHorizontal = fragment.resources.getDimensionPixelSize(R.dimen._24dp)
                        val context = fragment.requireContext()
                        val snackBar = CustomSnackBar(context, fragment.binding.root)
                        val textView = snackBar.textView
                        textView.text = message
                        textView.setTextColor(context.getColor(R.color.sys_light_inverse_on_surface))
                        // The snackbar gets 24dp side margins and inverse-on-surface text colour.
                        snackBar.setMarginHorizontal(marginHorizontal)
                        (snackBar.snackbarHolder.snackbar as Snackbar).show()
                    }
                }
            }
            4 -> {
                val adEvent = p1 as AdEvent
                // Ad events fill the bottom banner under the history_bottom placement name.
                fragment.renderAd(fragment.binding.layoutBannerNative, adEvent, "history_bottom")
            }
            else -> {
                val uiResourceState = p1 as BackUiResource
                // The kind 1 handler passed here calls mainViewModel.onBackPressed when it is
                // invoked.
                fragment.handleUiResult(uiResourceState, "back_history_to_home", HistoryUiResultHandler(1, fragment))
            }
        }
    }
}
