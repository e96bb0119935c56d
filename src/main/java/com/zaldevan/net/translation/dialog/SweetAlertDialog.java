package com.zaldevan.net.translation.dialog;

import android.content.Context;

/**
 * The app's alert dialog: the sweet-alert library's dialog, whose button listeners receive this
 * class. The dialog closes after a button's listener has run.
 */
public class SweetAlertDialog extends cn.pedant.SweetAlert.SweetAlertDialog {

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        super(context);
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        // Wrapping the library listener hands callers this subclass, and the dialog is dismissed
        // with animation only after their listener returns.
        super.setCancelClickListener(dialog -> {
            listener.onClick(this);
            dismissWithAnimation();
        });
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        super.setConfirmClickListener(dialog -> {
            listener.onClick(this);
            dismissWithAnimation();
        });
        return this;
    }
}
