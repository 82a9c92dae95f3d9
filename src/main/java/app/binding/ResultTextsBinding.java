/*
 * Stores a linear layout root, a ContentResultLayout and three text views, plus a caller-chosen
 * variant. The three text views share one type, so their position in the constructor call alone
 * decides which field each fills.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.elnetra.featuremain.customview.ContentResultLayout;

import androidx.viewbinding.ViewBinding;

public final class ResultTextsBinding implements ViewBinding {

    public final LinearLayoutCompat root;

    public final ContentResultLayout resultView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final int variant;

    public ResultTextsBinding(@NonNull LinearLayoutCompat root, @NonNull ContentResultLayout resultView,
        @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
        @NonNull AppCompatTextView thirdText, int variant) {
        this.variant = variant;
        this.root = root;
        this.resultView = resultView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Only case 0 is listed, and the default returns the same root, so the variant never
        // changes the result.
        switch (variant) {
            case 0: return this.root;
            default: return this.root;
        }
    }
}
