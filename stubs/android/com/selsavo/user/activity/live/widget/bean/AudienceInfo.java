// Stand-in of the live-room SDK (MLVB live room): a viewer in a room.
package com.selsavo.user.activity.live.widget.bean;

public class AudienceInfo {
}
