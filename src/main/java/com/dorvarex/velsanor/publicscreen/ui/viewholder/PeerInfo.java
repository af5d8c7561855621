/*
 * Package-private holder for a peer's name, nick, uid and group id.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder;

class PeerInfo {
    String name = null;
    long uid = 0;
    long groupId = 0;
    String nick = null;

}
