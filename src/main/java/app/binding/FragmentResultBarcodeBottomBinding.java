/*
 * Gives the alternative product and book result layout typed fields for its views. It has no bind
 * method, so whoever builds it must find and cast each view and pass them all to the public
 * constructor, which only stores them. Compared with the standard set, it adds the copy and share
 * rows, uses a RelativeLayout as root and has no time text.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.elnetra.base.customviews.ToolbarLayout;
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout;

/**
 * Binding of fragment_result_barcode_bottom: the product / book result (alt set). Built by
 * BarcodeResultBaseFragment.ViewBindingFactory.
 */
public final class FragmentResultBarcodeBottomBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageCropBinding imageCrop;
    public final BannerNativeContainerLayout layoutBanner;
    public final BannerNativeContainerLayout layoutBannerNative;
    public final LinearLayoutCompat layoutCopy;
    public final LinearLayoutCompat layoutShare;
    public final ToolbarLayout toolbar;
    public final AppCompatTextView tvAddress;
    public final AppCompatTextView tvIdCode;
    public final AppCompatTextView tvSearchAmazon;
    public final AppCompatTextView tvSearchEbay;
    public final AppCompatTextView tvSearchWeb;
    public final AppCompatTextView tvTypeCode;

    public FragmentResultBarcodeBottomBinding(@NonNull RelativeLayout root, @NonNull ImageCropBinding imageCrop,
        @NonNull BannerNativeContainerLayout layoutBanner, @NonNull BannerNativeContainerLayout layoutBannerNative,
        @NonNull LinearLayoutCompat layoutCopy, @NonNull LinearLayoutCompat layoutShare, @NonNull ToolbarLayout toolbar,
        @NonNull AppCompatTextView tvAddress, @NonNull AppCompatTextView tvIdCode,
        @NonNull AppCompatTextView tvSearchAmazon, @NonNull AppCompatTextView tvSearchEbay,
        @NonNull AppCompatTextView tvSearchWeb, @NonNull AppCompatTextView tvTypeCode) {
        this.root = root;
        this.imageCrop = imageCrop;
        this.layoutBanner = layoutBanner;
        this.layoutBannerNative = layoutBannerNative;
        this.layoutCopy = layoutCopy;
        this.layoutShare = layoutShare;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvIdCode = tvIdCode;
        this.tvSearchAmazon = tvSearchAmazon;
        this.tvSearchEbay = tvSearchEbay;
        this.tvSearchWeb = tvSearchWeb;
        this.tvTypeCode = tvTypeCode;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the RelativeLayout root as a plain View, which is what ViewBinding callers
        // inflate and attach.
        return root;
    }
}
