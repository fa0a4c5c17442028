// Stand-in for Matisse's IncapableCause (com.zhihu.matisse.internal.entity.IncapableCause): why a
// filter refuses an item; the message is shown as a toast unless the form is NONE.
package com.zhihu.matisse.internal.entity;

public class IncapableCause {
    public static final int DIALOG = 1;
    public static final int NONE = 2;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public int getForm() {
        return mForm;
    }

    public String getMessage() {
        return mMessage;
    }
}
