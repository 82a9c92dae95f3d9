/*
 * Holds a linear layout root with one image view and one text view, all passed in by the caller
 * and stored unchanged; getRoot returns the layout so it can be attached or shown.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public ImageTextBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
