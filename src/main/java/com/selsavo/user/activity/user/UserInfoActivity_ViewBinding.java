/*
 * Connects UserInfoActivity to its layout: nine display views are looked up by id, cast and stored
 * in the activity's fields, and eight clickable rows get listeners that all forward to
 * target.onViewOnclik. The row views are also kept in this object's own fields, because unbind
 * needs them to detach those listeners after it has nulled the activity's fields. Create it once
 * the activity's layout has been set, and call unbind at most once. A second call throws.
 */
package com.selsavo.user.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsavo.user.R;
import com.selsavo.user.widget.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. That null then marks the bindings as
     * cleared.
     */
    private UserInfoActivity target;
    /**
     * These eight row references exist only so unbind can remove the click listeners. Nothing else
     * reads them.
     */
    private View viewRlUserAvatar;
    private View viewRlUserNike;
    private View viewRlUserSex;
    private View viewRlUserPhone;
    private View viewRlUserAddress;
    private View viewLlyAlipay;
    private View viewLlyWechat;
    private View viewLlyIdImg;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run.
        // Otherwise every required lookup below fails, because none of the ids can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts the view. The quoted text only names the
        // field in the exception raised when the id is missing or the type does not match.
        target.riv_user_avatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'riv_user_avatar'", RoundedImageView.class);
        target.tv_id_value = Utils.findRequiredViewAsType(source, R.id.tv_id_value, "field 'tv_id_value'", TextView.class);
        target.tv_user_nike_value = Utils.findRequiredViewAsType(source, R.id.tv_user_nike_value, "field 'tv_user_nike_value'", TextView.class);
        target.tv_user_sex_value = Utils.findRequiredViewAsType(source, R.id.tv_user_sex_value, "field 'tv_user_sex_value'", TextView.class);
        target.tv_user_phone_value = Utils.findRequiredViewAsType(source, R.id.tv_user_phone_value, "field 'tv_user_phone_value'", TextView.class);
        target.tv_user_address_value = Utils.findRequiredViewAsType(source, R.id.tv_user_address_value, "field 'tv_user_address_value'", TextView.class);
        target.user_alipay_et = Utils.findRequiredViewAsType(source, R.id.user_alipay_et, "field 'user_alipay_et'", TextView.class);
        target.user_wechat_et = Utils.findRequiredViewAsType(source, R.id.user_wechat_et, "field 'user_wechat_et'", TextView.class);
        target.user_id_et = Utils.findRequiredViewAsType(source, R.id.user_id_et, "field 'user_id_et'", TextView.class);
        // The local `view` is reused for each row. Its value is copied into a dedicated field
        // before it is overwritten by the next lookup.
        view = Utils.findRequiredView(source, R.id.rl_user_avatar, "method 'onViewOnclik'");
        viewRlUserAvatar = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being handled, so a fast double tap opens only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eight rows share this single handler, so onViewOnclik has to tell them apart
                // by the id of p0.
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_nike, "method 'onViewOnclik'");
        viewRlUserNike = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_sex, "method 'onViewOnclik'");
        viewRlUserSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_phone, "method 'onViewOnclik'");
        viewRlUserPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_address, "method 'onViewOnclik'");
        viewRlUserAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_alipay, "method 'onViewOnclik'");
        viewLlyAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_wechat, "method 'onViewOnclik'");
        viewLlyWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lly_id_img, "method 'onViewOnclik'");
        viewLlyIdImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewOnclik(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // Guards against a second unbind. The activity's fields and the listeners were already
        // cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are touched, so the object counts as unbound even if a later
        // step throws.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be released while the activity
        // object itself is still referenced.
        target.riv_user_avatar = null;
        target.tv_id_value = null;
        target.tv_user_nike_value = null;
        target.tv_user_sex_value = null;
        target.tv_user_phone_value = null;
        target.tv_user_address_value = null;
        target.user_alipay_et = null;
        target.user_wechat_et = null;
        target.user_id_et = null;

        // Removing each listener drops the anonymous class that captured the activity, so the
        // views no longer keep it reachable.
        viewRlUserAvatar.setOnClickListener(null);
        viewRlUserAvatar = null;
        viewRlUserNike.setOnClickListener(null);
        viewRlUserNike = null;
        viewRlUserSex.setOnClickListener(null);
        viewRlUserSex = null;
        viewRlUserPhone.setOnClickListener(null);
        viewRlUserPhone = null;
        viewRlUserAddress.setOnClickListener(null);
        viewRlUserAddress = null;
        viewLlyAlipay.setOnClickListener(null);
        viewLlyAlipay = null;
        viewLlyWechat.setOnClickListener(null);
        viewLlyWechat = null;
        viewLlyIdImg.setOnClickListener(null);
        viewLlyIdImg = null;
    }
}
