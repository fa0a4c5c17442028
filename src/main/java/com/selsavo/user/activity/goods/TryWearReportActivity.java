/*
 * Lets the user view and edit a try-on report. The form is prefilled from a Serializable
 * GoodsDetail passed under TRYINFO. Six measurements are typed into text fields. Five index values
 * can only be changed by picking from bottom popup lists built from string arrays. Save packs all
 * eleven values into a new GoodsDetail, returns it as an RESULT_OK result under the same TRYINFO
 * key and closes the screen, so the caller must start this screen for a result to receive it.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.bean.GoodsDetail;
import com.selsavo.user.widget.SelectorListPopup;

public class TryWearReportActivity extends BaseActivity {

    @BindView(R.id.edit_height)
    EditText edit_height;
    @BindView(R.id.edit_weight)
    EditText edit_weight;
    @BindView(R.id.edit_yao_weight)
    EditText edit_yao_weight;
    @BindView(R.id.edit_rc_size)
    EditText edit_rc_size;
    @BindView(R.id.edit_try_size)
    EditText edit_try_size;
    @BindView(R.id.edit_xiao_guo)
    EditText edit_xiao_guo;

    @BindView(R.id.tv_user_long_value)
    TextView tv_user_long_value;
    @BindView(R.id.tv_size_value)
    TextView tv_size_value;
    @BindView(R.id.tv_style_value)
    TextView tv_style_value;
    @BindView(R.id.tv_bh_value)
    TextView tv_bh_value;
    @BindView(R.id.tv_tx_value)
    TextView tv_tx_value;


    /**
     * Report supplied by the caller; null when no extra was given, in which case the views keep
     * their layout text.
     */
    private GoodsDetail tryInfo;

    /**
     * Key used both to read the incoming report and to return the edited one in the result intent.
     */
    public static final String TRYINFO = "try_info";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_try_wear_report;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        // The extra must be a GoodsDetail; any other Serializable fails this cast.
        tryInfo = (GoodsDetail) getIntent().getSerializableExtra(TRYINFO);
        if (tryInfo != null) {
            edit_height.setText(tryInfo.getTRY_HEIGHT());
            edit_xiao_guo.setText(tryInfo.getTRY_EFFECT());
            edit_try_size.setText(tryInfo.getTRY_SIZE());
            edit_yao_weight.setText(tryInfo.getTRY_WAIST());
            edit_weight.setText(tryInfo.getTRY_WEIGHT());
            edit_rc_size.setText(tryInfo.getDAY_SIZE());

            // The index labels hold a picked string rather than typed input and change only
            // through the popups in onViewClick.
            tv_user_long_value.setText(tryInfo.getLENGTH_INDEX());
            tv_size_value.setText(tryInfo.getSIZE_INDEX());
            tv_style_value.setText(tryInfo.getSTYLE_INDEX());
            tv_bh_value.setText(tryInfo.getTHICKNESS_INDEX());
            tv_tx_value.setText(tryInfo.getELASTIC_INDEX());
        }
    }

    @Override
    protected Context getContext() {
        return this;
    }
    @Override
    protected String getActivityName() {
        return "试穿报告";
    }

    @OnClick({R.id.iv_long_into, R.id.tv_user_long_value, R.id.iv_size_into,
            R.id.tv_size_value, R.id.iv_style_into, R.id.tv_style_value,
            R.id.iv_bh_into, R.id.tv_bh_value, R.id.iv_tx_into,
            R.id.tv_tx_value, R.id.btn_save})
    public void onViewClick(final View view) {
        // Each index has an arrow icon and a value label that open the same popup, so each pair of
        // cases falls through together.
        switch (view.getId()) {
            case R.id.iv_long_into:
            case R.id.tv_user_long_value:
                // popup is declared in this case but is scoped to the whole switch block, so the
                // later cases assign it without redeclaring it.
                SelectorListPopup popup = new SelectorListPopup(this,
                        new SelectorListPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                // A new popup and listener are made on every click, so no
                                // selection state carries between openings; the picked text simply
                                // replaces the label.
                                tv_user_long_value.setText(item);
                            }
                        });
                // Options come from a separate string array per index, and the title names that
                // index for the user.
                popup.setData(getResources().getStringArray(R.array.goods_info_long_value));
                popup.setTitle("长度指数");
                // The clicked view only supplies the window; the popup sits at the bottom centre
                // with no offset.
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.iv_size_into:
            case R.id.tv_size_value:
                popup = new SelectorListPopup(this,
                        new SelectorListPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                tv_size_value.setText(item);
                            }
                        });
                // Same pattern as the first case; this label feeds SIZE_INDEX on save.
                popup.setData(getResources().getStringArray(R.array.goods_info_size_value));
                popup.setTitle("尺码指数");
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.iv_style_into:
            case R.id.tv_style_value:
                popup = new SelectorListPopup(this,
                        new SelectorListPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                tv_style_value.setText(item);
                            }
                        });
                // This label feeds STYLE_INDEX on save.
                popup.setData(getResources().getStringArray(R.array.goods_info_style_value));
                popup.setTitle("风格指数");
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.iv_bh_into:
            case R.id.tv_bh_value:
                popup = new SelectorListPopup(this,
                        new SelectorListPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                tv_bh_value.setText(item);
                            }
                        });
                // This label feeds THICKNESS_INDEX on save.
                popup.setData(getResources().getStringArray(R.array.goods_info_hou_value));
                popup.setTitle("薄厚指数");
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.iv_tx_into:
            case R.id.tv_tx_value:
                popup = new SelectorListPopup(this,
                        new SelectorListPopup.OnItemClickListener() {
                            @Override
                            public void onItemClick(String item) {
                                tv_tx_value.setText(item);
                            }
                        });
                // This label feeds ELASTIC_INDEX on save.
                popup.setData(getResources().getStringArray(R.array.goods_info_tx_value));
                popup.setTitle("弹性指数");
                popup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

            case R.id.btn_save:
                // Builds a new GoodsDetail instead of editing tryInfo, so only the eleven values
                // set below are filled in on the returned object.
                Intent intent = new Intent();
                GoodsDetail tryInfo = new GoodsDetail();
                // Typed values are trimmed, e.g. " 170 " is stored as "170".
                tryInfo.setTRY_HEIGHT(edit_height.getText().toString().trim());
                tryInfo.setTRY_EFFECT(edit_xiao_guo.getText().toString().trim());
                tryInfo.setTRY_SIZE(edit_try_size.getText().toString().trim());
                tryInfo.setTRY_WAIST(edit_yao_weight.getText().toString().trim());
                tryInfo.setTRY_WEIGHT(edit_weight.getText().toString().trim());
                tryInfo.setDAY_SIZE(edit_rc_size.getText().toString().trim());

                tryInfo.setLENGTH_INDEX(tv_user_long_value.getText().toString());
                tryInfo.setSIZE_INDEX(tv_size_value.getText().toString().trim());
                tryInfo.setSTYLE_INDEX(tv_style_value.getText().toString().trim());
                tryInfo.setTHICKNESS_INDEX(tv_bh_value.getText().toString().trim());
                tryInfo.setELASTIC_INDEX(tv_tx_value.getText().toString().trim());
                intent.putExtra(TRYINFO, tryInfo);

                // The result goes to the activity that started this one for a result; finish
                // closes the screen once the result is set.
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }
}
