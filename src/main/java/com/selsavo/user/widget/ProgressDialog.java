/*
 * A dialog without a title that shows the dialog_progress layout on a transparent window.
 */
package com.selsavo.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.selsavo.user.R;

/**
 * Small loading dialog: a spinner and "加载中...".
 */
public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        super(context);
        // Has to come before setContentView, because features can't be requested after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Same as calling the constructor.
     */
    public static ProgressDialog createDialog(Context context) {
        return new ProgressDialog(context);
    }
}
