/*
 * Shows three NumberPickers for year, month and day in a popup at the bottom of an activity, set
 * up through Builder. The year range comes from the builder, months run from 1 to 12, and the
 * length of the day list follows the chosen year and month through updateDays, which runs again
 * whenever year or month changes. Confirm reads the three values, passes them with a zero-padded
 * text form to the listener and closes; cancel only closes.
 */
package com.selsavo.user.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.selsavo.user.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom popup picking a year, month and (unless hidden) day; starts on today.
 */
public class DatePickerPop extends PopupWindow {

    public interface OnDatePickedListener {
        /**
         * @param month    1-12
         * @param dateDesc "yyyy-MM-dd"
         */
        void onDatePickCompleted(int year, int month, int day, String dateDesc);
    }

    private final NumberPicker npYear, npMonth, npDay;

    /** Today as "yyyy-MM-dd". */
    public static String getStrDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    private DatePickerPop(final Builder b) {
        // Focusable true, plus outside touch and a background drawable, lets a tap outside close
        // the popup.
        super(LayoutInflater.from(b.context).inflate(R.layout.pop_date_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View root = getContentView();
        Button cancel = root.findViewById(R.id.btn_date_cancel);
        Button confirm = root.findViewById(R.id.btn_date_confirm);
        cancel.setText(b.textCancel);
        cancel.setTextColor(b.colorCancel);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.btnTextSize);
        confirm.setText(b.textConfirm);
        confirm.setTextColor(b.colorConfirm);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.btnTextSize);

        npYear = root.findViewById(R.id.np_year);
        npMonth = root.findViewById(R.id.np_month);
        npDay = root.findViewById(R.id.np_day);
        Calendar today = Calendar.getInstance();
        npYear.setMinValue(b.minYear);
        npYear.setMaxValue(b.maxYear);
        // Today's year is clamped into the builder's range: if maxYear is below the current year,
        // the picker starts on maxYear.
        npYear.setValue(Math.max(b.minYear, Math.min(b.maxYear, today.get(Calendar.YEAR))));
        npMonth.setMinValue(1);
        npMonth.setMaxValue(12);
        // Calendar months count from 0, the picker's from 1.
        npMonth.setValue(today.get(Calendar.MONTH) + 1);
        npDay.setMinValue(1);
        // The day maximum has to be set from year and month before today's day is applied, so that
        // value lies inside the range.
        updateDays();
        npDay.setValue(today.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // Only year and month change the number of days, so the day picker gets no listener.
        npYear.setOnValueChangedListener(onChange);
        npMonth.setOnValueChangedListener(onChange);
        for (NumberPicker np : new NumberPicker[]{npYear, npMonth, npDay}) {
            // Blocks focus on the picker's inner text field, so values are chosen by scrolling
            // instead of typing.
            np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // NumberPicker.setTextSize exists only from Android 10 and takes pixels, so the sp
                // size is converted: 20 sp at a scaled density of 2 gives 40 px. Older versions
                // keep the default size.
                np.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.viewTextSize,
                        b.context.getResources().getDisplayMetrics()));
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // month is 1-12 as shown; the text pads to four, two and two digits, so month 3
                // and day 5 become "03" and "05", and Locale.US keeps the digits ASCII.
                int year = npYear.getValue(), month = npMonth.getValue(), day = npDay.getValue();
                if (b.listener != null) {
                    b.listener.onDatePickCompleted(year, month, day,
                            String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
                }
                dismiss();
            }
        });
    }

    /** Keeps the day list to the length of the chosen month. */
    private void updateDays() {
        Calendar c = Calendar.getInstance();
        // clear() wipes the time fields, and setting day 1 stops the month from rolling over: day
        // 31 with February would otherwise land in March.
        c.clear();
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        // February gives 28, or 29 in a leap year; NumberPicker lowers a day above the new maximum
        // to it, so 31 becomes 28.
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** For month-only picking: the day list is hidden and confirm reports the kept day. */
    public void setDayLoopViewGone() {
        npDay.setVisibility(View.GONE);
    }

    public void showPopWin(Activity activity) {
        // Anchored on the activity's decor view and pinned to the bottom edge with no offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public static class Builder {
        private final Context context;
        private final OnDatePickedListener listener;
        private String textConfirm = "确定";
        private String textCancel = "取消";
        private int btnTextSize = 16;
        private int viewTextSize = 20;
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#FF6666");
        /**
         * Defaults are the years 1900 to next year, counted when the Builder is made; text sizes
         * are in sp.
         */
        private int minYear = 1900;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;

        /**
         * The listener is fixed here; every other setting is optional and chains.
         */
        public Builder(Context context, OnDatePickedListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder minYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder maxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public DatePickerPop build() {
            return new DatePickerPop(this);
        }
    }
}
