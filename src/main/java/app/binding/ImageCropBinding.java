package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.canhub.cropper.CropImageView;

import app.res.ViewIds;
import q1.a_2;
import q1.b_2;

/**
 * Holds the image view and root of a crop layout. The variant records which factory or caller
 * built it, and b() relies on it to cast the root.
 */
public final class ImageCropBinding implements a_2 {

    public final ViewGroup root;

    public final View imageView;

    public final int variant;

    public ImageCropBinding(int variant, @NonNull View imageView, @NonNull ViewGroup root) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View b() {
        // The variant tells which layout this binding was made for.
        switch (variant) {
            // Variants 0 and 1 need a LinearLayoutCompat root. Any other root type throws
            // ClassCastException here.
            case 0: return (LinearLayoutCompat) root;
            case 1: return (LinearLayoutCompat) root;
            // Every other variant needs a CropImageView root.
            default: return (CropImageView) root;
        }
    }

    @NonNull
    public static ImageCropBinding bind(@NonNull View rootView) {
      // bind and bindSecond differ only in the variant they store: 0 here and 1 there.
      int id = ViewIds.imgCode;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(id, rootView);
      // A null result fails at once, naming the missing ID by its resource name.
      if (imageView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      // The root must itself be a LinearLayoutCompat, or this cast throws.
      return new ImageCropBinding(0, imageView, (LinearLayoutCompat) rootView);
    }

    @NonNull
    public static ImageCropBinding bindSecond(@NonNull View rootView) {
      int id = ViewIds.imgCode;
      AppCompatImageView imageView = (AppCompatImageView) b_2.a(id, rootView);
      if (imageView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      return new ImageCropBinding(1, imageView, (LinearLayoutCompat) rootView);
    }
}
