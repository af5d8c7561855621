/*
 * Integer codes for a text order's gift status, stored in ImTextOrderData.giftStaus.
 */
package com.dorvarex.velsanor.im.data.entity;

public @interface GiftType {
    int TYPE_CAN_RECEIVE = 0;
    int TYPE_RECEIVED = 1;
    int TYPE_EXPIRED = 2;
    int TYPE_RECEIVED_ANIMATE_PRE = 3;
    int TYPE_NO_NEED_RECIEVE = 4;
}
