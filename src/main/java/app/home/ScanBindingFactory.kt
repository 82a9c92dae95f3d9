/*
 * Builds the image-scan binding from the fragment's view by looking up the banner container, the
 * toolbar and the gallery text view, in that order.
 */
package app.home

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R.id as ViewIds
import com.elnetra.featuremain.databinding.FragmentImageScanBinding

class ScanBindingFactory : (Fragment) -> FragmentImageScanBinding {
    override fun invoke(fragment: Fragment): FragmentImageScanBinding {
        val view = fragment.requireView()
        // id always holds the ID being checked, so the exception names the first missing view. For
        // example, a missing toolbar reports layout_toolbar.
        var id = ViewIds.layout_banner_native
        // The banner container is only checked for presence and is not passed to the binding.
        if (view.findViewById<BannerNativeContainerLayout>(id) != null) {
            id = ViewIds.layout_toolbar
            val layout = view.findViewById<ToolbarLayout>(id)
            if (layout != null) {
                id = ViewIds.tvOpenGallery
                val textView = view.findViewById<AppCompatTextView>(id)
                if (textView != null) {
                    // The root view must be a LinearLayoutCompat, or the cast throws.
                    return FragmentImageScanBinding(
                        view as LinearLayoutCompat,
                        layout,
                        textView
                    )
                }
            }
        }
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
