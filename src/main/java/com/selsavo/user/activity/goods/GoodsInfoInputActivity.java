/*
 * The form is filled once in initView and read only when Save is tapped; the edits stay in the
 * text fields until then. Save writes the trimmed field values into the same object and hands it
 * back in the result intent.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.bean.GoodsDetail;

/**
 * Edits the goods info (type, style, age, season, fabric). The GoodsDetail passed under
 * "goods_info" fills the form, and Save returns it (or a new one) under the same key with
 * RESULT_OK.
 */
public class GoodsInfoInputActivity extends BaseActivity {

    /**
     * The key for both the incoming extra and the result extra, so the caller reads back under the
     * key it sent.
     */
    private static final String GOODSINFO = "goods_info";

    @BindView(R.id.edit_clothes_type)
    EditText edit_clothes_type;
    @BindView(R.id.edit_clothes_style)
    EditText edit_clothes_style;
    @BindView(R.id.edit_fit_age)
    EditText edit_fit_age;
    @BindView(R.id.edit_fit_season)
    EditText edit_fit_season;
    @BindView(R.id.edit_main_fabric)
    EditText edit_main_fabric;

    private GoodsDetail goodsInfo;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_info_input;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        // Null when the caller passes nothing; the form then starts blank.
        goodsInfo = (GoodsDetail) getIntent().getSerializableExtra(GOODSINFO);
        if (goodsInfo != null) {
            edit_clothes_type.setText(goodsInfo.getCLOTHES_TYPE());
            edit_clothes_style.setText(goodsInfo.getCLOTHES_STYLE());
            edit_fit_age.setText(goodsInfo.getFIT_AGE());
            edit_fit_season.setText(goodsInfo.getFIT_SEASON());
            edit_main_fabric.setText(goodsInfo.getMAIN_FABRIC());
        }
    }

    @OnClick(R.id.btn_save)
    public void onViewClick(View view) {
        // With no incoming object, a new GoodsDetail is made so Save still returns a result.
        if (goodsInfo == null) {
            goodsInfo = new GoodsDetail();
        }
        // Values are trimmed, and an empty field is saved as an empty string.
        goodsInfo.setCLOTHES_TYPE(edit_clothes_type.getText().toString().trim());
        goodsInfo.setCLOTHES_STYLE(edit_clothes_style.getText().toString().trim());
        goodsInfo.setFIT_AGE(edit_fit_age.getText().toString().trim());
        goodsInfo.setFIT_SEASON(edit_fit_season.getText().toString().trim());
        goodsInfo.setMAIN_FABRIC(edit_main_fabric.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra(GOODSINFO, goodsInfo);
        // The caller only gets data with RESULT_OK; leaving by back gives it no data.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getActivityName() {
        return "商品信息";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
