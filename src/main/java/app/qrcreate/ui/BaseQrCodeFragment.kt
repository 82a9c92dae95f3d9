/*
 * Shares one code-creation screen across its subclasses. Each subclass supplies the header view,
 * the optional input field, the content, the format and the validity check. This class inserts the
 * header, sets the toolbar title from the format and dims the right toolbar icon when the input is
 * invalid. Toolbar clicks go to CreateClickAction and navigation-host events go to ResultAction,
 * and in both an integer kind picks the behaviour. Reading a contact runs from
 * requestContactsPermission through the two launchers into ContactPickCallback, which hands the
 * picked number and name to the view model.
 */
package app.qrcreate.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import ads.closeBottomSheet
import ads.openBottomSheet
import ads.openGenerate
import ads.openResult
import clicks.ClickObservable
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.elnetra.base.databinding.FragmentBaseQrCodeBinding
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.FormatOfCode
import com.elnetra.featuremain.data.ItemCode
import com.elnetra.featuremain.ui.MainViewModel
import base.BaseFragment
import app.binding.ViewBindingDelegate
import app.flow.observe as observeFlow
import keyboard.KeyboardUtils
import navigation.ResultNavigationHost
import screens.ScreenType
import views.ClickHandler
import app.util.setOnClick

abstract class BaseQrCodeFragment :
    BaseFragment<FragmentBaseQrCodeBinding>(R.layout.fragment_base_qr_code) {
    /**
     * Scoped to the activity, so ContactPickCallback and ResultAction reach the same MainViewModel
     * instance that other fragments of the activity use.
     */
    override val viewModel by activityViewModels<MainViewModel>()
    override val screen: ScreenType = ScreenType.CREATE_CODE
    /**
     * The lambda calls requireView(), which throws IllegalStateException if the fragment has no
     * view when the binding is first built.
     */
    override val binding by ViewBindingDelegate { fragment: Fragment ->
        FragmentBaseQrCodeBinding.bind(fragment.requireView())
    }
    abstract val itemCode: ItemCode
    abstract val codeContent: String
    abstract val formatOfCode: FormatOfCode
    abstract val headerView: ViewBinding
    /**
     * Null means the screen has no text field, and setupViews then skips focusing it and showing
     * the keyboard.
     */
    abstract val inputField: TextInputEditText?
    abstract val isInputValid: Boolean
    /**
     * Registered as a property initializer because androidx requires launchers to be registered
     * before the fragment is created. Kind 0 reads the result as the grant flag.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ContactPickCallback(this, 0))
    /**
     * Kind 1 reads the ActivityResult and queries the picked contact's number and name.
     */
    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactPickCallback(this, 1))

    /**
     * Has three outcomes. If the permission is granted, the picker opens at once. If a rationale
     * is due, a dialog explains first, and "allow" goes to PermissionRationaleListener kind 0.
     * Otherwise the system prompt is shown, and its answer arrives in ContactPickCallback kind 0.
     */
    fun requestContactsPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED -> {
                val intent = Intent(Intent.ACTION_PICK)
                // Restricting the picker to phone entries makes the returned URI a phone row,
                // which is the row whose NUMBER column ContactPickCallback reads.
                intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                contactPickerLauncher.launch(intent)
            }

            // This is true after an earlier denial in which the user did not choose to stop being
            // asked.
            shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) -> {
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.tv_need_access))
                    .setMessage(getString(R.string.tv_need_access_des))
                    .setPositiveButton(getString(R.string.all_allow), PermissionRationaleListener(this, 0))
                    .setNegativeButton(getString(R.string.all_not_allow), CancelListener())
                    .show()
            }

            else -> {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    fun deselectTab(tab: AppCompatTextView) {
        tab.setBackgroundColor(requireContext().getColor(R.color.color_unselect_tab))
        tab.setTextColor(requireContext().getColor(R.color.color_unselect_text))
    }

    fun selectTab(tab: AppCompatTextView) {
        tab.setBackgroundColor(requireContext().getColor(R.color.color_select_tab))
        tab.setTextColor(requireContext().getColor(R.color.color_select_text))
    }

    /**
     * An invalid input gives alpha 0.2. This runs only from setupViews here, so the icon shows the
     * validity at that moment unless it is called again.
     */
    open fun updateRightIconState() {
        val enabled: Boolean = isInputValid
        binding.layoutToolbar.ivRight.isEnabled = enabled
        binding.layoutToolbar.ivRight.alpha = if (enabled) 1.0f else 0.2f
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both lines cast navigationHost to ResultNavigationHost, which throws ClassCastException
        // for any other host. resultEvent values go to kind 1 and generateEvent values go to kind
        // 2.
        observeFlow((navigationHost as ResultNavigationHost).resultEvent, ResultAction(this, 1))
        observeFlow((navigationHost as ResultNavigationHost).generateEvent, ResultAction(this, 2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The elvis return skips hiding the keyboard once the fragment is detached from its
        // activity.
        KeyboardUtils.hide(activity ?: return)
    }

    override fun setupViews() {
        binding.lnViewAdd.addView(headerView.root)
        binding.layoutToolbar.tvTitle.setText(formatOfCode.title)
        updateRightIconState()
        binding.layoutToolbar.ivLeft.setOnClick(CreateClickAction(this, 0))
        // The field gets focus first so that currentFocus is the input when showSoftInput runs. If
        // nothing holds focus, no keyboard is requested.
        inputField?.let {
            it.requestFocus()
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requireActivity().currentFocus?.let { view ->
                inputMethodManager.showSoftInput(
                    view, InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
        // Kind 1 checks isInputValid before starting generation, so a click while the icon is
        // dimmed still ends in a toast.
        ClickObservable.from(binding.layoutToolbar.ivRight).subscribe(ClickHandler(1, CreateClickAction(this, 1)))
    }

    /**
     * The top inset goes to the toolbar. Left, right and bottom go to the root, which keeps its
     * own top padding so the top is not added twice. Because the bottom includes the IME height,
     * the content sits above the keyboard. Returning CONSUMED stops child views from receiving
     * these insets.
     */
    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBarInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime() or
                WindowInsetsCompat.Type.displayCutout()
        )

        binding.layoutToolbar.setContentPadding(
            0, systemBarInsets.top, 0, 0 // Update top padding
        )

        binding.root.setPaddingRelative(
            systemBarInsets.left,
            binding.root.paddingTop,
            systemBarInsets.right,
            systemBarInsets.bottom // Update bottom padding
        )

        return WindowInsetsCompat.CONSUMED
    }

    override fun initNavigation() {
        // The placement strings must match their other uses: "create_qr_bottom" appears in
        // dismissNavigation and in ResultAction kind 2, and "open_result_generate" appears in
        // ResultAction kinds 1 and 3.
        openBottomSheet(
            navigationHost, requireActivity(), "create_qr_bottom"
        )
        openResult(
            navigationHost, requireActivity(), "result_from_create"
        )
        openGenerate(navigationHost, requireActivity(), "open_result_generate")
    }

    override fun dismissNavigation() {
        closeBottomSheet(navigationHost, requireActivity(), "create_qr_bottom")
    }
}
