/*
 * An input dialog without a title: cancel closes it, and submit sends the trimmed text of the
 * field to an optional listener and then closes.
 */
package com.selsavo.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.selsavo.user.R;

/**
 * One-line input dialog; submit hands the trimmed text to the listener and closes.
 */
public class SubmitDialog extends Dialog {
    /**
     * Public, so callers can reach the field directly, for example to set text before showing.
     */
    public EditText etContent;

    public interface InputDialogClickListener {
        void onSubmit(String content);
    }

    public SubmitDialog(Context context, final InputDialogClickListener listener) {
        super(context);
        // Must come before setContentView, because features can't be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_submit);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etContent = findViewById(R.id.et_dialog_content);
        findViewById(R.id.btn_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.btn_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns "  hi " into "hi"; an empty field, or one of only spaces, is
                // still submitted, as "".
                if (listener != null) listener.onSubmit(etContent.getText().toString().trim());
                dismiss();
            }
        });
    }
}
