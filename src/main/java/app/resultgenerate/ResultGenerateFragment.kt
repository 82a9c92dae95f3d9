/*
 * Shows a generated code image, lets the user star it, and saves a copy of the shown image to the
 * public Pictures folder. observeViewModel wires the view-model flows and host events together: a
 * successful uiState requests the detail code, whose favorite flag drives the star icon, and a
 * ScanEventSaved scan state loads the generator's file from internal storage into imgCode. Save
 * requests from the toolbar or the host's saveEvents pass through permissionHelper with
 * storagePermissions, then render imgCode to a bitmap for saveImage. Back handling picks the
 * create or history route from viewModel.pendingSelection and shows ads through AdsHelper.
 */
package app.resultgenerate

import ads.AdsHelper
import android.Manifest
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.drawToBitmap
import androidx.core.view.updatePaddingRelative
import androidx.fragment.app.activityViewModels
import app.barcode.IntentLauncher
import generator.QRCodeGenerator
import android.graphics.BitmapFactory
import scan.BarCodeResult
import base.BaseFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.data.CodeType
import com.elnetra.featuremain.data.ItemCode
import viewmodel.UiResource
import com.elnetra.featuremain.databinding.FragmentResultGenerateBinding
import com.elnetra.featuremain.ui.MainViewModel
import com.elnetra.featuremain.ui.BarcodeResultState
import app.binding.ViewBindingDelegate
import dialog.SaveImageDialog
import extensions.debounceClick
import navigation.ResultNavigationHost
import metadata.model.FragmentObserver
import permission.PermissionHelper
import screen.ArgumentDelegate
import screens.ScreenType
import utils.DisplayUtils
import java.io.File
import java.io.FileOutputStream

abstract class ResultGenerateFragment : BaseFragment<FragmentResultGenerateBinding>(
    R.layout.fragment_result_generate
) {
    companion object {
        /**
         * Builds the concrete ResultGenerateScreen, because this class is abstract, and stores
         * isFromCreate in its arguments bundle for ArgumentDelegate to read.
         */
        fun newInstance(isFromCreate: Boolean): ResultGenerateFragment =
            ResultGenerateScreen().apply { arguments = androidx.core.os.bundleOf("isFromCreate" to isFromCreate) }
    }

    /**
     * Registered in onCreate with the same permissions and save callback that every request call
     * below passes.
     */
    private val permissionHelper = PermissionHelper()
    // Only the file branch below API 29 needs them; MediaStore takes the image without any.
    private val storagePermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) else emptyArray()
    /**
     * Read from the arguments that newInstance sets; showInterstitial passes its negation to
     * loadAd.
     */
    private val isFromCreate: Boolean by ArgumentDelegate()
    /**
     * One ad key shared by the interstitial load in showInterstitial and the show in goBack.
     */
    private val resultKey: String by lazy {
        IntentLauncher.RESULT_KEY
    }
    /**
     * Scoped to the activity, so a code changed through updateCode is seen by other fragments that
     * use this view model.
     */
    override val viewModel: MainViewModel by activityViewModels()
    override val screen: ScreenType = ScreenType.RESULT_CREATE
    override val binding by ViewBindingDelegate { fragment ->
        FragmentResultGenerateBinding.bind(fragment.requireView())
    }

    /**
     * The dialog is shown before any work starts. Write failures are only printed (the unfinished
     * image is dropped), so the caller never sees an error.
     */
    fun saveImage(image: Bitmap) {
        val dlg = SaveImageDialog()
        dlg.show(childFragmentManager, dlg::class.java.name)

        var bmMain = image
        val code = viewModel.getCurrentCode()
        // fromValue can return null for an unknown format; the == true check treats that as no
        // padding.
        val formatNeedsPadding =
            CodeType.fromValue(code.valueFormat)?.needsPadding == true
        if (code.valueType.needsPadding() || formatNeedsPadding) {
            // Surround the code with a white border
            val qrPadding = DisplayUtils.dpToPx(requireContext(), 35)
            val extraWidth = qrPadding * 2
            val extraHeight = qrPadding * 2
            val qrCardWidth = bmMain.width + extraWidth

            val resultBmp = Bitmap.createBitmap(
                qrCardWidth, bmMain.height + extraHeight, bmMain.config!!
            )

            val cvs = Canvas(resultBmp)
            // The fill comes before the draw, so the border is opaque white and transparent pixels
            // in the code also show white.
            cvs.drawColor(Color.WHITE)

            cvs.drawBitmap(bmMain, qrPadding.toFloat(), qrPadding.toFloat(), null)
            bmMain = resultBmp
        }

        val context = requireContext()
        // API 29 and above: insert a pending MediaStore row, write the PNG to its stream, then
        // publish it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division on
                // one and not the other.
                put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_PICTURES}/${context.getString(R.string.app_name)}"
                )
                // A pending entry stays hidden from other apps until the update below clears the
                // flag.
                put(MediaStore.Images.Media.IS_PENDING, true)
            }

            // insert returns null when no row can be created; nothing is then written and nothing
            // is reported.
            val uri = context.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            uri?.let {
                try {
                    context.contentResolver?.openOutputStream(uri)?.use { outputStream ->
                        try {
                            bmMain.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed write drops the pending entry instead of publishing it.
                            context.contentResolver?.delete(uri, null, null)
                            // A non-local return out of the inline use block leaves saveImage, so
                            // the publishing update is skipped; use still closes the stream.
                            return
                        }
                    }
                    // Reached only after a whole write, so only a complete image becomes visible.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                    // Reuses the same values; only IS_PENDING differs from the insert.
                    context.contentResolver?.update(uri, contentValues, null, null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Below API 29: write the file directly under Pictures/app name, then register its
            // path with MediaStore.
            val root =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val mDir = File("$root/${context.getString(R.string.app_name)}/")
            if (!mDir.exists()) mDir.mkdirs()

            // The name is the current time in milliseconds plus .png.
            val fileName = "${System.currentTimeMillis()}.png"
            val file = File(mDir, fileName)
            try {
                FileOutputStream(file).use { out ->
                    try {
                        bmMain.compress(Bitmap.CompressFormat.PNG, 100, out)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A failed write is not registered as an image.
                        file.delete()
                        // Leaves saveImage before the MediaStore insert, so no row points at the
                        // deleted file.
                        return
                    }
                }
                val values = ContentValues().apply {
                    // The DATA column gives MediaStore the absolute path, so the file is indexed
                    // as an image.
                    put(MediaStore.Images.Media.DATA, file.absolutePath)
                }
                context.contentResolver?.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both detailCode and starEvents call this, so the icon follows whichever of the two emits
     * last.
     */
    fun updateStarIcon(isStar: Boolean) {
        if (isStar) {
            binding.toolbar.ivRightTwo.setImageResource(R.drawable.ic_star_item_code)
        } else {
            binding.toolbar.ivRightTwo.setImageResource(R.drawable.ic_star)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Only SuccessState triggers. Its data is cast to ItemCode, and data of any other type
        // throws. The rawValue requests the detail, which arrives through detailCode below.
        FragmentObserver.collectState(this, viewModel.uiState) { uiState ->
            (uiState as? UiResource.SuccessState<*>)?.let { viewModel.getDetailCode((it.data as ItemCode).rawValue) }
        }
        FragmentObserver.collectState(this, viewModel.detailCode) {
            updateStarIcon(it.isFavorite)
        }
        // The code image the generator saved is shown once it is written (a failed render shows
        // none).
        FragmentObserver.collectState(this, viewModel.scanState) {
            if (it is BarCodeResult.ScanEventSaved) {
                // The check avoids the FileNotFoundException that openFileInput throws for a
                // missing file; use closes the stream after decoding.
                if (File(requireContext().filesDir, QRCodeGenerator.FILE_NAME).exists()) {
                    requireContext().openFileInput(QRCodeGenerator.FILE_NAME).use { input ->
                        binding.imgCode.setImageBitmap(BitmapFactory.decodeStream(input))
                    }
                }
            }
        }
        // The host must be a ResultNavigationHost, or the cast throws ClassCastException.
        FragmentObserver.collectEvents(
            this,
            (host() as ResultNavigationHost).saveEvents
        ) {
            // Denial runs the empty lambda and does nothing; the trailing lambda renders imgCode
            // as currently drawn and saves it.
            permissionHelper.request(
                permissionStore(),
                storagePermissions,
                {}
            ) {
                // drawToBitmap throws if imgCode has not been laid out yet.
                saveImage(binding.imgCode.drawToBitmap())
            }
        }
        FragmentObserver.collectEvents(
            this,
            (host() as ResultNavigationHost).starEvents
        ) { code ->
            updateStarIcon(code.isFavorite)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same permissions and callbacks as the request calls, so whichever path finishes the
        // grant runs the same save.
        permissionHelper.register(
            this,
            permissionStore(),
            storagePermissions,
            {}
        ) {
            saveImage(binding.imgCode.drawToBitmap())
        }
    }

    override fun navigateBack() {
        // Any selection other than Create goes back to history.
        if (viewModel.pendingSelection == BarcodeResultState.Create) {
            (host() as ResultNavigationHost).onBack(requireActivity(), "back_result_generate_to_create")
        } else {
            (host() as ResultNavigationHost).onBack(requireActivity(), "back_result_generate_to_history")
        }
    }

    override fun setupViews() {
        binding.toolbar.ivLeft.debounceClick {
            goBack()
        }
        // Flips the flag on the current code object and hands it to updateCode; the icon changes
        // only when detailCode or starEvents emit.
        binding.toolbar.ivRightTwo.debounceClick {
            val code = viewModel.getCurrentCode()
            code.isFavorite = !code.isFavorite
            viewModel.updateCode(code)
        }
        binding.toolbar.ivRight.debounceClick {
            permissionHelper.request(
                permissionStore(),
                storagePermissions,
                {}
            ) {
                saveImage(binding.imgCode.drawToBitmap())
            }
        }
        binding.toolbar.ivRightThree.debounceClick {
            // Goes through the activity's back dispatcher and its registered callbacks, unlike
            // ivLeft, which calls goBack directly.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 655 is a combined WindowInsetsCompat.Type mask
        val navigationInsets = insets.getInsets(655)
        // The top inset pads the toolbar content; the root keeps its own top padding, so the top
        // inset is not applied twice.
        binding.toolbar.setContentPadding(0, navigationInsets.top, 0, 0)
        binding.root.updatePaddingRelative(
            start = navigationInsets.left,
            top = binding.root.paddingTop,
            end = navigationInsets.right,
            bottom = navigationInsets.bottom
        )
        // CONSUMED stops descendant views from receiving these insets again.
        return WindowInsetsCompat.CONSUMED
    }

    fun goBack() {
        // The interstitial uses resultKey, and the back ad uses the same route keys as
        // navigateBack.
        AdsHelper.showInterstitial(host(), requireActivity(), resultKey)
        if (viewModel.pendingSelection == BarcodeResultState.Create) {
            AdsHelper.showBackAd(host(), requireActivity(), "back_result_generate_to_create")
        } else {
            AdsHelper.showBackAd(host(), requireActivity(), "back_result_generate_to_history")
        }
    }

    override fun showInterstitial() {
        // Loads the ad under resultKey; the flag passed is the negation of isFromCreate.
        AdsHelper.loadAd(host(), requireActivity(), resultKey, !isFromCreate)
    }
}
