/*
 * Wraps the rating dialog layout, all under a LinearLayoutCompat root: an emoji image, title and
 * message texts, a rating bar, an action button and a "Maybe later" button. bind looks the six
 * views up in one loop over a fixed id array. It then casts each found view to its field type by
 * position.
 */
package com.elnetra.featuremain.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnetra.featuremain.R;

/**
 * Binding of dialog_rating: the emoji, title, message, stars, action button and "Maybe later".
 */
public final class DialogRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivEmoji;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final AppCompatTextView tvAction;

    @NonNull
    public final AppCompatTextView tvMaybeLater;

    private DialogRatingBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView ivEmoji,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatRatingBar ratingBar, @NonNull AppCompatTextView tvAction,
            @NonNull AppCompatTextView tvMaybeLater) {
        this.rootView = rootView;
        this.ivEmoji = ivEmoji;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.ratingBar = ratingBar;
        this.tvAction = tvAction;
        this.tvMaybeLater = tvMaybeLater;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        // The order of this array must match the casts below. Index 0 is the emoji image, index 3
        // the rating bar and every other index a text view. Swapping two entries of different
        // types makes the matching cast throw ClassCastException.
        int[] ids = {R.id.iv_emoji, R.id.tv_title, R.id.tv_message, R.id.rating_bar, R.id.tv_action,
                R.id.tv_maybe_later};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The loop stops at the first id that has no view. So with both tv_message and
            // tv_action absent, only tv_message is reported.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view that has the right id but the wrong widget type passes the null check above and
        // fails only here, at its cast.
        return new DialogRatingBinding((LinearLayoutCompat) rootView, (AppCompatImageView) views[0],
                (AppCompatTextView) views[1], (AppCompatTextView) views[2], (AppCompatRatingBar) views[3],
                (AppCompatTextView) views[4], (AppCompatTextView) views[5]);
    }
}
