// Stand-in of the live-room SDK (MLVB live room): the sign-in data of one user.
package com.selsavo.user.activity.live.widget.bean;

public class LoginInfo {
    public long sdkAppID;
    public String userID;
    public String userSig;
    public String userName;
    public String userAvatar;
}
