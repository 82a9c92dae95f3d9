/*
 * Holds a linear layout root, a ContentResultLayout and a title text view, plus a variant chosen
 * by the caller; nothing is looked up or checked here.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elnetra.featuremain.customview.ContentResultLayout;

import androidx.viewbinding.ViewBinding;

public final class ResultBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ContentResultLayout resultView;

    public final AppCompatTextView titleView;

    public final int variant;

    public ResultBinding(@NonNull LinearLayoutCompat root, @NonNull ContentResultLayout resultView,
        @NonNull AppCompatTextView titleView, int variant) {
        this.variant = variant;
        this.root = root;
        this.resultView = resultView;
        this.titleView = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Both branches return root; the variant is stored but does not change which view comes
        // back.
        switch (variant) {
            case 0: return this.root;
            default: return this.root;
        }
    }
}
