// Stand-in of the live-room SDK (MLVB live room): an anchor (host) of a room.
package com.selsavo.user.activity.live.widget.bean;

public class AnchorInfo {
}
