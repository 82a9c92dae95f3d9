/*
 * Binds an image view inside a crop screen layout and records which layout it came from. bind and
 * bindSecond look up the same child id and throw a NullPointerException naming the missing
 * resource when it is absent. They differ only in the variant they store, 0 or 1, and getRoot uses
 * that variant to cast the root back.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;


import com.elnetra.featuremain.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCropBinding implements ViewBinding {

    public final ViewGroup root;

    public final View imageView;

    public final int variant;

    /**
     * The constructor runs no checks, so a caller passing variant 0 or 1 must supply a
     * LinearLayoutCompat root or getRoot throws ClassCastException.
     */
    public ImageCropBinding(int variant, @NonNull View imageView, @NonNull ViewGroup root) {
        this.variant = variant;
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The variant tells which layout this binding was made for.
        switch (variant) {
            case 0: return (LinearLayoutCompat) root;
            case 1: return (LinearLayoutCompat) root;
            // Every other variant is the cropper library's own layout (a CropImageView root).
            default: return root;
        }
    }

    @NonNull
    public static ImageCropBinding bind(@NonNull View rootView) {
      int id = R.id.imgCode;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
          // getResourceName turns the numeric id into its package-qualified name, so the error
          // says which view is missing.
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      // The inflated root must be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new ImageCropBinding(0, imageView, (LinearLayoutCompat) rootView);
    }

    @NonNull
    public static ImageCropBinding bindSecond(@NonNull View rootView) {
      int id = R.id.imgCode;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
          String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
      return new ImageCropBinding(1, imageView, (LinearLayoutCompat) rootView);
    }
}
