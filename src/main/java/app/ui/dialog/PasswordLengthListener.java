/*
 * Keeps the password generator in step with its length slider. On every progress change it
 * rewrites the caption, generates a new password and refreshes the button tints, while the touch
 * start and stop hooks do nothing.
 */
package app.ui.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import landatro.device.manager.pro.R;

import app.ui.binding.PasswordGeneratorBinding;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordLengthListener implements SeekBar.OnSeekBarChangeListener {
    public final PasswordGeneratorBinding binding;
    public final PasswordGeneratorDialog owner;

    public PasswordLengthListener(PasswordGeneratorBinding passwordGeneratorBinding, PasswordGeneratorDialog dialog) {
        this.binding = passwordGeneratorBinding;
        this.owner = dialog;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = this.binding.captionText;
        Object[] objArr = new Object[1];
        // Ignores the progress argument and reads the bar directly, adding the owner's
        // getPasswordLength value; for example, progress 4 plus 8 shows 12.
        objArr[0] = Integer.valueOf(this.binding.lengthSeekBar.getProgress() + this.owner.getPasswordLength());
        String format = String.format(this.owner.getString(R.string.password_length_s), Arrays.copyOf(objArr, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        textView.setText(format);
        this.owner.regeneratePassword();
        this.owner.updateButtonTints();
    }
}
