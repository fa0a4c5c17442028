package com.selsavo.user.util;

import android.content.Context;

import com.selsavo.user.widget.CustomDialog;

/**
 * Builds the app's confirm dialogs; the caller shows them.
 */
public class DialogManager {

    /**
     * @param cancelable  back key and outside touch close the dialog
     * @param title       hidden when empty
     * @param cancelText  "取消" when empty
     * @param confirmText "确定" when empty
     * @param onConfirm   run on confirm, before the dialog closes
     * @param onCancel    run on cancel, may be null
     */
    public static CustomDialog showMyDialog(Context context, boolean cancelable, String title, String message,
                                            String cancelText, String confirmText,
                                            CustomDialog.ViewOnClickListener onConfirm,
                                            CustomDialog.ViewOnClickListener onCancel) {
        CustomDialog dialog = new CustomDialog(context, title, message, cancelText, confirmText, onConfirm, onCancel);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }
}
