/*
 * Declares what a screen offers to its code: back navigation, a loading view, short and long
 * toasts, and an is201 check of a Response that can toast.
 */
package com.selsavo.user.interfaces;

import android.content.DialogInterface;

import com.selsavo.user.bean.Response;

public interface BaseInterface {

    void onBackPressed();

    void showLoadingView(DialogInterface.OnDismissListener dismissListener, DialogInterface.OnCancelListener cancelListener);

    void hideLoadingView();

    void showToastMsgShort(String msg);

    void showToastMsgLong(String msg);

    boolean is201(Response response, boolean isToast);
}
