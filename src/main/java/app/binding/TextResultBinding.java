/*
 * Which constructor ran decides which group of fields is filled; both set root. The two
 * constructors each take six arguments and differ by the second one's type. Callers must know
 * which layout a binding came from, because the other group's fields are null despite being public
 * and final.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * One binding class for two layouts under a LinearLayoutCompat root: the home screen's action bar
 * (toggle buttons, header, zoom bar) and the text result content (text, open web, send options).
 * The fields of the other layout stay null.
 */
public final class TextResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat root;

    public final ObjectPairBinding togglesSection;

    public final LinearLayoutCompat headerSection;

    public final AppCompatSeekBar seekBar;

    public final AppCompatImageView zoomInIcon;

    public final AppCompatImageView zoomOutIcon;

    public final LinearLayoutCompat layoutSendOption;

    public final TextInputEditText textContent;

    public final AppCompatTextView openWeb;

    public final AppCompatTextView sendEmail;

    public final AppCompatTextView sendSms;

    /**
     * An ObjectPairBinding as the second argument selects this action-bar form; a
     * LinearLayoutCompat selects the text-result form below.
     */
    public TextResultBinding(@NonNull LinearLayoutCompat root, @NonNull ObjectPairBinding togglesSection,
        @NonNull LinearLayoutCompat headerSection, @NonNull AppCompatSeekBar seekBar,
        @NonNull AppCompatImageView zoomInIcon, @NonNull AppCompatImageView zoomOutIcon) {
        this.root = root;
        this.togglesSection = togglesSection;
        this.headerSection = headerSection;
        this.seekBar = seekBar;
        this.zoomInIcon = zoomInIcon;
        this.zoomOutIcon = zoomOutIcon;
        // The text-result fields are assigned null explicitly because Java requires every final
        // field to be assigned in each constructor.
        this.layoutSendOption = null;
        this.textContent = null;
        this.openWeb = null;
        this.sendEmail = null;
        this.sendSms = null;
    }

    public TextResultBinding(@NonNull LinearLayoutCompat root, @NonNull LinearLayoutCompat layoutSendOption,
        @NonNull TextInputEditText textContent, @NonNull AppCompatTextView openWeb,
        @NonNull AppCompatTextView sendEmail, @NonNull AppCompatTextView sendSms) {
        this.root = root;
        // The action-bar fields are nulled here for the same definite-assignment reason, so
        // reading seekBar on a text-result binding gives null.
        this.togglesSection = null;
        this.headerSection = null;
        this.seekBar = null;
        this.zoomInIcon = null;
        this.zoomOutIcon = null;
        this.layoutSendOption = layoutSendOption;
        this.textContent = textContent;
        this.openWeb = openWeb;
        this.sendEmail = sendEmail;
        this.sendSms = sendSms;
    }

    /**
     * The covariant return type gives callers the LinearLayoutCompat root without a cast.
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
