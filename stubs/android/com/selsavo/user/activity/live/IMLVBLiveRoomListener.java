// Stand-in of the live-room SDK (MLVB live room): the events the live-room service reports.
package com.selsavo.user.activity.live;

import android.os.Bundle;

import com.selsavo.user.activity.live.widget.bean.AnchorInfo;
import com.selsavo.user.activity.live.widget.bean.AudienceInfo;

public interface IMLVBLiveRoomListener {
    /** errCode -7: the account signed in elsewhere and this login was kicked out. */
    void onError(int errCode, String errInfo, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}
