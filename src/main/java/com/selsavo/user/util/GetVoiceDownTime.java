package com.selsavo.user.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

/**
 * 60-second countdown on the "get code" button: disabled and showing the seconds left, then
 * enabled again with its own text.
 */
public class GetVoiceDownTime implements Runnable {
    private static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CharSequence text;
    private Button button;
    private int left;
    private boolean stop = true;

    public GetVoiceDownTime(Button button) {
        this.button = button;
        this.text = button.getText();
    }

    public void start() {
        handler.removeCallbacks(this);
        left = SECONDS;
        stop = false;
        button.setEnabled(false);
        run();
    }

    @Override
    public void run() {
        if (left <= 0) {
            stop = true;
            button.setText(text);
            button.setEnabled(true);
            return;
        }
        button.setText(left + "s");
        left--;
        handler.postDelayed(this, 1000);
    }

    public boolean isStop() {
        return stop;
    }

    /** Moves a running countdown onto another button. */
    public void setButton(Button button) {
        this.button = button;
        if (!stop) {
            button.setEnabled(false);
            button.setText((left + 1) + "s");
        }
    }
}
