/*
 * Hosts four pages in a ViewPager that a RadioGroup of four buttons switches between, and ties the
 * screen to the shared MLVBLiveRoom instance. Each onStart logs the current user into the room
 * when the app has a login and a network. Each onResume installs a room listener that reacts only
 * to error code -7, by calling TCUtils.showKickOut, and onDestroy removes that listener. Activity
 * results are forwarded to the fragment of the current page, and a second back press within two
 * seconds exits the app.
 */
package com.selsavo.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.live.IMLVBLiveRoomListener;
import com.selsavo.user.activity.live.widget.MLVBLiveRoom;
import com.selsavo.user.activity.live.widget.bean.AnchorInfo;
import com.selsavo.user.activity.live.widget.bean.AudienceInfo;
import com.selsavo.user.activity.live.widget.bean.LoginInfo;
import com.selsavo.user.activity.user.UserBaseActivity;
import com.selsavo.user.adapter.MainAcFragmentAdapter;
import com.selsavo.user.bean.User;
import com.selsavo.user.util.TCUtils;
import com.selsavo.user.util.ToastManager;
import com.selsavo.user.widget.MainActivityViewPager;
import com.jaeger.library.StatusBarUtil;

public class MainActivity  extends UserBaseActivity{
    @BindView(R.id.viewpager)
    MainActivityViewPager mViewpage;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    private MainAcFragmentAdapter mainFragmentAdapter;
    /**
     * Id of the radio button that last moved the pager; it starts at the first tab and only the
     * tab listener writes it.
     */
    private int page_tab_id = R.id.radioButton_one;
    /**
     * Maps the four radio button ids to pager indexes 0 to 3. The false argument switches pages
     * without the scroll animation, and any other id leaves the pager as it is.
     */
    RadioGroup.OnCheckedChangeListener onTabMenuClickListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.radioButton_one:{
                    mViewpage.setCurrentItem(0, false);
                    page_tab_id = checkedId;
                };break;
                case R.id.radioButton_two:{
                    mViewpage.setCurrentItem(1, false);
                    page_tab_id = checkedId;
                };break;
                case R.id.radioButton_three:{
                    mViewpage.setCurrentItem(2, false);
                    page_tab_id = checkedId;
                };break;
                case R.id.radioButton_four:{
                    mViewpage.setCurrentItem(3, false);
                    page_tab_id = checkedId;
                };break;
                default:
                    break;
            }
        }
    };
    @Override
    protected String getActivityName() {
        return "";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 60, null);
    }

    @Override
    protected void initView() {
        mainFragmentAdapter = new MainAcFragmentAdapter(getSupportFragmentManager());
        // There are four pages and a limit of 3 on each side of the current one, so every page
        // stays created whichever tab is shown.
        mViewpage.setOffscreenPageLimit(3);
        mViewpage.setAdapter(mainFragmentAdapter);
        radioGroup.setOnCheckedChangeListener(onTabMenuClickListener);
        mViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the same request code, result code and data to the fragment that the adapter's
        // getItem returns for the pager's current index, so only the page on screen gets the
        // result.
        mainFragmentAdapter.getItem(mViewpage.getCurrentItem()).onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The room is a shared instance, so each resume replaces whatever listener it held with
        // one bound to this activity.
        MLVBLiveRoom.sharedInstance(this).setListener(new IMLVBLiveRoomListener() {
            @Override
            public void onError(int errCode, String errInfo, Bundle extraInfo) {
                // Only error code -7 is acted on; every other error, warning and room event is
                // ignored here.
                if(errCode==-7){
                    TCUtils.showKickOut(MainActivity.this);
                }
            }

            @Override
            public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

            }

            @Override
            public void onDebugLog(String log) {

            }

            @Override
            public void onRoomDestroy(String roomID) {

            }

            @Override
            public void onAnchorEnter(AnchorInfo anchorInfo) {

            }

            @Override
            public void onAnchorExit(AnchorInfo anchorInfo) {

            }

            @Override
            public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

            }

            @Override
            public void onKickoutJoinAnchor() {

            }

            @Override
            public void onQuitRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onRequestRoomPK(AnchorInfo anchorInfo) {

            }

            @Override
            public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {

            }

            @Override
            public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {

            }

            @Override
            public void onAudienceEnter(AudienceInfo audienceInfo) {

            }

            @Override
            public void onAudienceExit(AudienceInfo audienceInfo) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The live room outlives this screen, so it must not keep calling it.
        MLVBLiveRoom.sharedInstance(this).setListener(null);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so coming back to this screen logs in again. With no login or
        // no network, nothing is sent.
        if(app.isLogined()&&TCUtils.isNetworkAvailable(this)){
            User user = app.getLoginUser();
            loginMLVB(user.getBUYER_ID(),user.getNICKNAME(),user.getLOGO_IMG(),user.getUsersig());
        }
    }
    /**
     * Fills a LoginInfo from the user's fields and logs into the shared room; the outcome is only
     * written to the log. The user name falls back to the id, so an empty nickname with id 42
     * gives userName 42.
     */
    private void loginMLVB(String userId, String userName, String userAvatar, String token) {
        LoginInfo loginInfo = new LoginInfo();
        // SDKAppID of the live room service
        loginInfo.sdkAppID = 0L;
        loginInfo.userID = userId;
        loginInfo.userSig = token;
        loginInfo.userName = TextUtils.isEmpty(userName)?userId:userName;
        loginInfo.userAvatar = userAvatar;
        MLVBLiveRoom.sharedInstance(getContext()).login(loginInfo, new IMLVBLiveRoomListener.LoginCallback() {
            @Override
            public void onError(int errorCode, String errorInfo) {
                Log.i(TAG, "onError: errorCode = "+errorCode+" info = "+errorInfo);
            }

            @Override
            public void onSuccess() {
                Log.i(TAG, "onSuccess: ");
            }
        });
    }
    /**
     * Time of the last back press that showed the hint toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // On the first press, now minus 0 exceeds 2000, so the toast shows and exitTime becomes
        // now. A press 1500 ms later is inside the window and exits. A press 2500 ms later shows
        // the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToastMsgShort("再点一下退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            // Hides the toast before app.exitApp, then lets the default back handling finish this
            // activity.
            ToastManager.hideMsg();
            app.exitApp();
            super.onBackPressed();
        }
    }
}
