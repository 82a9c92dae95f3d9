/*
 * Gives the product and book result screen (standard set) typed fields for its views. bind looks
 * up each required id under the root view and stops at the first one that is absent, throwing a
 * NullPointerException that names that id. When all are found, the private constructor casts them
 * by position into the fields and wraps the last one in its own ImageCropBinding. The field order
 * matches the ids array in bind, so the two must change together.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;
import com.elnetra.featuremain.R;

/**
 * Binding of fragment_result_barcode: the product / book result (standard set).
 */
public final class FragmentResultBarcodeBinding implements ViewBinding {

    public final View root;
    public final ToolbarLayout toolbar;
    public final TextView tvSearchWeb;
    public final TextView tvSearchAmazon;
    public final TextView tvSearchEbay;
    public final TextView tvIdCode;
    public final TextView tvAddress;
    public final TextView tvTypeCode;
    public final TextView tvTime;
    public final BannerNativeContainerLayout layoutBannerNative;
    public final BannerNativeContainerLayout layoutBanner;
    public final ImageCropBinding imageCode;

    /**
     * v must follow the order of the ids array in bind: index 0 is the toolbar, 1 to 7 are the
     * text views, and 8 and 9 are the two ad containers. If a view is out of place, this throws a
     * ClassCastException or fills a field with the wrong view.
     */
    private FragmentResultBarcodeBinding(View root, View[] v, ImageCropBinding imageCode) {
        this.root = root;
        this.toolbar = (ToolbarLayout) v[0];
        this.tvSearchWeb = (TextView) v[1];
        this.tvSearchAmazon = (TextView) v[2];
        this.tvSearchEbay = (TextView) v[3];
        this.tvIdCode = (TextView) v[4];
        this.tvAddress = (TextView) v[5];
        this.tvTypeCode = (TextView) v[6];
        this.tvTime = (TextView) v[7];
        this.layoutBannerNative = (BannerNativeContainerLayout) v[8];
        this.layoutBanner = (BannerNativeContainerLayout) v[9];
        this.imageCode = imageCode;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentResultBarcodeBinding bind(@NonNull View rootView) {
        // The order here is what the constructor relies on. R.id.imageCode stays last, at index
        // 10, because it is wrapped as a nested binding rather than cast to a field.
        int[] ids = {R.id.toolbar, R.id.tvSearchWeb, R.id.tvSearchAmazon, R.id.tvSearchEbay, R.id.tvIdCode,
            R.id.tvAddress, R.id.tvTypeCode, R.id.tvTime, R.id.layoutBannerNative, R.id.layoutBanner,
            R.id.imageCode};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // Every id is required. There is no optional view, so a layout without any one of them
            // fails here before any field is set.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // views[10] becomes the root of the nested ImageCropBinding, which binds the image part's
        // own children.
        return new FragmentResultBarcodeBinding(rootView, views, ImageCropBinding.bind(views[10]));
    }
}
