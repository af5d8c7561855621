package com.yy.transvod.player.common;

/** The status of one network request of the player, as the engine reports it. */
public class NetRequestStatusInfo {
}
