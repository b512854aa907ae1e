package core.device.manager.ui;

import android.content.DialogInterface;

import core.device.manager.dialog.DialogActionListener;
import kotlin.jvm.internal.Ref;

/**
 * Negative button of a message dialog built before the dialog exists: the holder is filled with
 * the dialog after create(), and the press is handed to the listener with that dialog.
 */
public final class NegativeButtonListener implements DialogInterface.OnClickListener {
    public final Ref.ObjectRef dialogRef;
    public final String title;
    public final String msg;
    public final String okBtn;
    public final DialogActionListener listener;
    public final String negBtn;

    public NegativeButtonListener(Ref.ObjectRef dialogRef, String title, String msg, String okBtn,
                                  DialogActionListener listener, String negBtn) {
        this.dialogRef = dialogRef;
        this.title = title;
        this.msg = msg;
        this.okBtn = okBtn;
        this.listener = listener;
        this.negBtn = negBtn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogInterface shown = dialogRef.element instanceof DialogInterface ? (DialogInterface) dialogRef.element : dialog;
        listener.onNegativeClick(shown);
    }
}
