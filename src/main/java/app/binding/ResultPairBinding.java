/*
 * Groups a linear layout root, a ContentResultLayout and two text views, along with a variant the
 * caller picks. The two text views share a type, so argument order decides which becomes firstText
 * and which secondText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elnetra.featuremain.customview.ContentResultLayout;

import androidx.viewbinding.ViewBinding;

public final class ResultPairBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ContentResultLayout resultView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final int variant;

    public ResultPairBinding(@NonNull LinearLayoutCompat root, @NonNull ContentResultLayout resultView,
        @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText, int variant) {
        this.variant = variant;
        this.root = root;
        this.resultView = resultView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Cases 0 through 8 and the default all return root, so every variant, including negative
        // or larger values, yields the same view.
        switch (variant) {
            case 0: return this.root;
            case 1: return this.root;
            case 2: return this.root;
            case 3: return this.root;
            case 4: return this.root;
            case 5: return this.root;
            case 6: return this.root;
            case 7: return this.root;
            case 8: return this.root;
            default: return this.root;
        }
    }
}
