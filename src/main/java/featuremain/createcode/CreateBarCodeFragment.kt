/*
 * Lets the user enter the value for one barcode type, chosen by codeTypeId, and readies the screen
 * around it. setupViews tailors the single common field (hint, length cap, keypad) or swaps in the
 * product or ISBN block. Text watchers on the three code fields keep the toolbar's right button
 * enabled only while the field for the current type holds non-blank text. Ads are loaded and shown
 * under placement keys shared with generateBarCodeCoroutine, and the end of the
 * "open_result_generate" ad is what navigates to the result screen. BindingFactory builds the
 * binding by looking each view up by id.
 */
package featuremain.createcode

import android.text.InputFilter
import android.text.InputType
import android.view.View
import app.callbacks.ActionRunnable
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R as FR
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.databinding.FragmentCreateBarCodeBinding
import app.binding.ThreeInputBinding
import com.elnetra.featuremain.ui.MainViewModel
import metadata.model.FragmentObserver
import ads.AdsHelper
import app.binding.ViewBindingDelegate as FragmentViewBindingDelegate
import app.viewmodel.ResultConstants as BaseViewModel
import base.BaseFragment
import com.elnetra.featuremain.ui.BarcodeResultState
import navigation.NavigationEvent
import navigation.ResultNavigationHost
import screen.ArgumentDelegate
import screens.ScreenType

/**
 * Subclasses supply setupInputListeners; everything else about the screen is configured here from
 * codeTypeId.
 */
abstract class CreateBarCodeFragment :
    BaseFragment<FragmentCreateBarCodeBinding>(FR.layout.fragment_create_bar_code, 5) {

    /**
     * Both view-model properties below are activityViewModels() delegates of the same type, so
     * this returns the same activity-scoped MainViewModel that activityViewModel and the
     * coroutines use.
     */
    override val viewModel: BaseViewModel get() {
        return createQRViewModel
    }

    /**
     * Called once from setupViews, after the three text watchers are added and before
     * setupEditText runs on each field.
     */
    abstract fun setupInputListeners()

    /**
     * Chooses every per-type branch in setupViews, updateNextButtonState and both coroutines; an
     * id that none of the setupViews branches names gets no per-type setup and keeps the layout's
     * own field visibility.
     */
    var codeTypeId: Long by ArgumentDelegate()
    override val screen = ScreenType.CREATE_CODE

    override fun observeViewModel() {
        super.observeViewModel()

        // Each emission is bound into the banner container under "create_qr_bottom", the same key
        // loaded in registerFragmentResults and shown by showCreateBottomSheet. The cast throws
        // ClassCastException if adsManager is not a ResultNavigationHost.
        FragmentObserver.observeFlow(
            this,
            (adsManager as ResultNavigationHost).generateEvent
        ) {
            val binding = this@CreateBarCodeFragment.binding
            binding.layoutBannerNative.bindAdView(it, "create_qr_bottom")
        }

        // The "open_result_generate" ad that generateBarCodeCoroutine opens after a save is over:
        // the generated code's result screen follows.
        FragmentObserver.observeFlow(
            this,
            (adsManager as ResultNavigationHost).resultEvent
        ) {
            // The key matches the interstitial preloaded in registerFragmentResults and opened by
            // generateBarCodeCoroutine.
            handleBackResult(it, "open_result_generate") {
                createQRViewModel.navigate(
                    NavigationEvent(ScreenType.RESULT_CREATE, true, BarcodeResultState.BarcodeResultStateGenerate, BarcodeResultState.Create)
                )
            }
        }
    }

    /**
     * Focus is cleared and the keyboard hidden before the fragment pauses, so leaving the screen
     * does not keep the keyboard on a field; with no activity attached the keyboard step is
     * skipped.
     */
    override fun onPause() {
        clearAllFocus()
        getActivity()?.hideKeyboard()
        super.onPause()
    }

    /**
     * The toolbar takes the top inset as content padding while the root takes the left, right and
     * bottom insets and keeps its own top padding, so the top is padded only once. For example,
     * insets of top 48 and bottom 300 give toolbar top padding 48 and root bottom padding 300.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bars, IME and display cutout
        val type = 655
        val padding = insets.getInsets(type)
        binding.layoutToolbar.setContentPadding(0, padding.top, 0, 0)

        val root = binding.root
        root.setPaddingRelative(
            padding.left,
            root.paddingTop,
            padding.right,
            padding.bottom
        )
        // Consuming the insets keeps child views from padding themselves for the same bars again.
        return WindowInsetsCompat.CONSUMED
    }

    override fun setupViews() {
        when (codeTypeId) {

            // EAN-8 and UPC-E share the 8-character cap; passing EAN_8 to updateFieldVisibility
            // falls into its else branch, which shows the common field.
            CodeType.EAN_8().id, CodeType.UPC_E().id -> {
                applyMaxLength(8)
                setHintText(getString(FR.string.tv_hint_ean_8))

                binding.edBarcodeCommon.inputType = InputType.TYPE_CLASS_PHONE
                updateFieldVisibility(CodeType.EAN_8().id)
                updateNextButtonState()
            }

            // Text-based types keep the default keyboard and no length cap; DATA_MATRIX likewise
            // lands in the common-field branch of updateFieldVisibility.
            CodeType.CODE_128().id, CodeType.CODE_39().id, CodeType.CODE_93().id, CodeType.DATA_MATRIX().id -> {
                setHintText(getString(FR.string.tv_text_without))
                updateFieldVisibility(CodeType.DATA_MATRIX().id)
                updateNextButtonState()
            }

            // UPC-A gets a 12-character cap and the phone keypad; the early updateNextButtonState
            // call only reads text, so its place among these steps does not change the result.
            CodeType.UPC_A().id -> {
                applyMaxLength(12)
                setHintText(getString(FR.string.tv_hint_upc_a))
                updateNextButtonState()
                binding.edBarcodeCommon.inputType = InputType.TYPE_CLASS_PHONE
                updateFieldVisibility(CodeType.UPC_A().id)
            }

            // EAN-13 gets a 13-character cap, so pasting 15 digits keeps only the first 13.
            CodeType.EAN_13().id -> {
                applyMaxLength(13)
                setHintText(getString(FR.string.tv_hint_ean_13))
                binding.edBarcodeCommon.inputType = InputType.TYPE_CLASS_PHONE
                updateNextButtonState()
                updateFieldVisibility(CodeType.EAN_13().id)
            }

            // PDF417 and Aztec use the plain text hint with no cap and no keypad change.
            CodeType.PDF_417().id, CodeType.AZTEC().id -> {
                setHintText(getString(FR.string.tv_text))
                updateFieldVisibility(CodeType.PDF_417().id)
                updateNextButtonState()
            }

            // ITF gets the phone keypad but no cap, so the counter stays off.
            CodeType.ITF().id -> {
                updateFieldVisibility(CodeType.ITF().id)
                setHintText(getString(FR.string.tv_hint_itf))
                binding.edBarcodeCommon.inputType = InputType.TYPE_CLASS_PHONE
                updateNextButtonState()
            }

            // Codabar is held to one line, with the phone keypad and no cap.
            CodeType.CODABAR().id -> {
                updateFieldVisibility(CodeType.CODABAR().id)
                binding.edBarcodeCommon.maxLines = 1
                binding.edBarcodeCommon.inputType = InputType.TYPE_CLASS_PHONE
                setHintText(getString(FR.string.tv_hint_codabar))
                updateNextButtonState()
            }

            // Product and ISBN hide the common field; focus goes to the block's name field, while
            // the next button depends on the block's code field.
            CodeType.PRODUCT().id -> {
                updateFieldVisibility(CodeType.PRODUCT().id)
                binding.layoutProduct.edName.requestFocus()
                updateNextButtonState()
            }

            CodeType.ISBN().id -> {
                updateFieldVisibility(CodeType.ISBN().id)
                binding.layoutIsbn.edName.requestFocus()
                updateNextButtonState()
            }
        }

        // Posting re-runs the check after the work already queued on the field, so the button
        // follows whatever text the field holds by then, not only the text seen during setup.
        binding.edBarcodeCommon.post(Runnable { updateNextButtonState() })
        // The screen opens with the keyboard up on the code field.
        binding.edBarcodeCommon.post(ActionRunnable(this, 27))

        // The title comes from CodeType.nameResId for the current id.
        binding.layoutToolbar.tvTitle.text = getString(CodeType.nameResId(codeTypeId))

        // Going through the dispatcher lets any registered back callbacks run before the default
        // back handling.
        binding.layoutToolbar.ivLeft.onClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Only the code fields of the product and ISBN blocks and the common field feed the
        // button; name and price edits never change it.
        binding.layoutProduct.edCode.addTextChangedListener(
            SimpleTextWatcher(
                afterTextChanged = { updateNextButtonState() }
            )
        )

        binding.layoutIsbn.edCode.addTextChangedListener(
            SimpleTextWatcher(
                afterTextChanged = { updateNextButtonState() }
            )
        )

        binding.edBarcodeCommon.addTextChangedListener(
            SimpleTextWatcher(
                afterTextChanged = { updateNextButtonState() }
            )
        )

        // setupInputListeners runs after the watchers are added, so any listeners it adds come on
        // top of them.
        setupInputListeners()
        // setupEditText is applied to all seven fields, including those hidden for the current
        // type.
        binding.edBarcodeCommon.setupEditText()
        binding.layoutIsbn.edCode.setupEditText()
        binding.layoutIsbn.edName.setupEditText()
        binding.layoutIsbn.edPrice.setupEditText()
        binding.layoutProduct.edCode.setupEditText()
        binding.layoutProduct.edName.setupEditText()
        binding.layoutProduct.edPrice.setupEditText()
    }

    /**
     * Requests the bottom banner and preloads the native ad plus the interstitial whose key the
     * result observer in observeViewModel waits for.
     */
    override fun registerFragmentResults() {
        AdsHelper.loadBottomAd(adsManager, requireActivity(), "create_qr_bottom")
        AdsHelper.preloadNativeAd(adsManager, requireActivity(), "result_from_create")
        AdsHelper.preloadInterstitialAd(adsManager, requireActivity(), "open_result_generate")
    }

    /**
     * Shows the banner loaded under the same key in registerFragmentResults.
     */
    override fun showCreateBottomSheet() {
        AdsHelper.showBottomAd(adsManager, requireActivity(), "create_qr_bottom")
    }

    /**
     * The field read depends on codeTypeId: product and ISBN use their block's code field, all
     * others the common field. Text is trimmed first, so "   " gives alpha 0.2 and a disabled
     * button, while " 123 " gives alpha 1 and an enabled one; null text counts as empty.
     */
    fun updateNextButtonState() {
        val enable = when (codeTypeId) {
            CodeType.PRODUCT().id -> binding.layoutProduct.edCode.text?.trim()?.isNotEmpty() == true
            CodeType.ISBN().id -> binding.layoutIsbn.edCode.text?.trim()?.isNotEmpty() == true
            else -> binding.edBarcodeCommon.text?.trim()?.isNotEmpty() == true
        }
        binding.layoutToolbar.ivRight.alpha = if (enable) 1f else 0.2f
        binding.layoutToolbar.ivRight.isEnabled = enable
    }

    /**
     * createQRViewModel and activityViewModel resolve to one activity-scoped instance, so state
     * saved through either is shared with anything else using the activity's MainViewModel.
     */
    val createQRViewModel: MainViewModel by activityViewModels()
    val activityViewModel: MainViewModel by activityViewModels()

    /**
     * Clears all seven fields, hidden ones included, so no field keeps focus; called from onPause
     * and after a successful save in generateBarCodeCoroutine.
     */
    fun clearAllFocus() {
        binding.layoutProduct.edCode.clearFocus()
        binding.layoutProduct.edName.clearFocus()
        binding.layoutProduct.edPrice.clearFocus()
        binding.layoutIsbn.edCode.clearFocus()
        binding.layoutIsbn.edName.clearFocus()
        binding.layoutIsbn.edPrice.clearFocus()
        binding.edBarcodeCommon.clearFocus()
    }

    /**
     * Exactly one of the three inputs is shown: PRODUCT and ISBN show their own block, and any
     * other id, unknown ones included, shows the common field.
     */
    fun updateFieldVisibility(barcodeType: Long) {
        when (barcodeType) {
            CodeType.PRODUCT().id -> {
                binding.layoutIsbn.root.hide()
                binding.edBarcodeCommon.hide()
                binding.layoutProduct.root.show()
            }

            CodeType.ISBN().id -> {
                binding.layoutIsbn.root.show()
                binding.edBarcodeCommon.hide()
                binding.layoutProduct.root.hide()
            }

            else -> {
                binding.layoutIsbn.root.hide()
                binding.edBarcodeCommon.show()
                binding.layoutProduct.root.hide()
            }
        }
    }

    /**
     * The hint is set on the TextInputLayout, not on the edit text, so it appears as the layout's
     * label.
     */
    fun setHintText(hint: String) {
        binding.layoutBarcodeCommon.hint = hint
    }

    /**
     * The counter shows typed length against the cap, and the LengthFilter replaces any earlier
     * filters on the field and cuts input past the cap; with a cap of 8, a typed ninth digit is
     * dropped.
     */
    fun applyMaxLength(maxLength: Int) {
        binding.layoutBarcodeCommon.counterMaxLength = maxLength
        binding.layoutBarcodeCommon.isCounterEnabled = true
        binding.edBarcodeCommon.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
    }

    public override val binding: FragmentCreateBarCodeBinding by FragmentViewBindingDelegate(BindingFactory())

    /**
     * Each view is looked up by id and a missing one throws NullPointerException naming its
     * resource. The code, name and price fields are searched inside their own block, so the two
     * blocks' fields resolve separately. requireView throws IllegalStateException when the
     * fragment has no view.
     */
    class BindingFactory : (Fragment) -> FragmentCreateBarCodeBinding {
        override fun invoke(fragment: Fragment): FragmentCreateBarCodeBinding {
            val view = fragment.requireView()
            val edBarcodeCommon: TextInputEditText =
                view.findViewById(FR.id.edBarcodeCommon) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(FR.id.edBarcodeCommon)
                    }"
                )
            val layoutBannerNative: BannerNativeContainerLayout =
                view.findViewById(FR.id.layout_banner_native) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(FR.id.layout_banner_native)
                    }"
                )
            val layoutBarcodeCommon: TextInputLayout =
                view.findViewById(FR.id.layoutBarcodeCommon) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources.getResourceName(FR.id.layoutBarcodeCommon)
                    }"
                )
            val layoutIsbn: View =
                view.findViewById(FR.id.layoutIsbn) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(FR.id.layoutIsbn)}"
                )
            val edIsbnCode: TextInputEditText =
                layoutIsbn.findViewById(FR.id.edIsbnCode) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutIsbn.resources.getResourceName(
                            FR.id.edIsbnCode
                        )
                    }"
                )
            val edIsbnName: TextInputEditText =
                layoutIsbn.findViewById(FR.id.edIsbnName) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutIsbn.resources.getResourceName(
                            FR.id.edIsbnName
                        )
                    }"
                )
            val edIsbnPrice: TextInputEditText =
                layoutIsbn.findViewById(FR.id.edIsbnPrice) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutIsbn.resources.getResourceName(
                            FR.id.edIsbnPrice
                        )
                    }"
                )
            // The ISBN and product blocks are wrapped the same way and differ only in their views
            // and the last argument.
            val layoutIsbnBinding = ThreeInputBinding(
                layoutIsbn as LinearLayoutCompat,
                edIsbnCode,
                edIsbnName,
                edIsbnPrice,
                0
            )
            val layoutProduct: View =
                view.findViewById(FR.id.layoutProduct) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(FR.id.layoutProduct)}"
                )
            val edProductCode: TextInputEditText =
                layoutProduct.findViewById(FR.id.edProductCode) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutProduct.resources.getResourceName(
                            FR.id.edProductCode
                        )
                    }"
                )
            val edProductName: TextInputEditText =
                layoutProduct.findViewById(FR.id.edProductName) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutProduct.resources.getResourceName(
                            FR.id.edProductName
                        )
                    }"
                )
            val edProductPrice: TextInputEditText =
                layoutProduct.findViewById(FR.id.edProductPrice) ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        layoutProduct.resources.getResourceName(
                            FR.id.edProductPrice
                        )
                    }"
                )
            val layoutProductBinding = ThreeInputBinding(
                layoutProduct as LinearLayoutCompat,
                edProductCode,
                edProductName,
                edProductPrice,
                1
            )
            val layoutToolbar: ToolbarLayout =
                view.findViewById(FR.id.layout_toolbar) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(FR.id.layout_toolbar)}"
                )
            val tvCreate: AppCompatTextView =
                view.findViewById(FR.id.tvCreate) ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(FR.id.tvCreate)}"
                )
            // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
            return FragmentCreateBarCodeBinding(
                view as LinearLayoutCompat,
                edBarcodeCommon,
                layoutBannerNative,
                layoutBarcodeCommon,
                layoutIsbnBinding,
                layoutProductBinding,
                layoutToolbar
            )
        }
    }
}
