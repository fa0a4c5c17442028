/*
 * Builds a confirm dialog from plain strings and two optional callbacks; each button runs its
 * callback, if any, and then closes the dialog.
 */
package com.selsavo.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selsavo.user.R;

/**
 * Confirm dialog: optional title, message, cancel and confirm buttons.
 */
public class CustomDialog extends Dialog {

    /**
     * Callback with no arguments, used for both buttons.
     */
    public interface ViewOnClickListener {
        void onDoTask();
    }

    public CustomDialog(Context context, String title, String message, String cancelText, String confirmText,
                        final ViewOnClickListener onConfirm, final ViewOnClickListener onCancel) {
        super(context);
        // Must run before setContentView, because window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        // With a transparent window background, only what the layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvMessage = findViewById(R.id.tv_dialog_message);
        TextView btnCancel = findViewById(R.id.btn_dialog_cancel);
        TextView btnConfirm = findViewById(R.id.btn_dialog_confirm);
        tvTitle.setText(title);
        // A null or empty title or message hides its view instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // Empty button texts fall back to the defaults 取消 and 确定.
        btnCancel.setText(TextUtils.isEmpty(cancelText) ? "取消" : cancelText);
        btnConfirm.setText(TextUtils.isEmpty(confirmText) ? "确定" : confirmText);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancel != null) onCancel.onDoTask();
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss; a null callback just closes the dialog.
                if (onConfirm != null) onConfirm.onDoTask();
                dismiss();
            }
        });
    }
}
