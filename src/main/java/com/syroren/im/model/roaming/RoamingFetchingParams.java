/*
 * Mutable set of options for fetching messages, built by chaining setters that each return this.
 * Unset fields stay null, or 0 for limit, and toString prints all four fields, so the object can
 * be logged in one line.
 */
package com.syroren.im.model.roaming;

import com.syroren.im.model.chat.Message;

import java.util.Set;

public class RoamingFetchingParams {
    private Message anchor;
    /**
     * The setter stores this reference as given, so later changes to the caller's set show up
     * here.
     */
    private Set<Integer> msgTypes;
    private Direction direction;
    /**
     * Holds 0 until set, and the setter does not check its range.
     */
    private int limit;

    public Message getAnchor() {
        return anchor;
    }

    public RoamingFetchingParams setAnchor(Message anchor) {
        this.anchor = anchor;
        return this;
    }

    public Set<Integer> getMsgTypes() {
        return msgTypes;
    }

    public RoamingFetchingParams setMsgTypes(Set<Integer> msgTypes) {
        this.msgTypes = msgTypes;
        return this;
    }

    public Direction getDirection() {
        return direction;
    }

    public RoamingFetchingParams setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public RoamingFetchingParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public String toString() {
        return "RoamingFetchingParams{" +
                "anchor=" + anchor +
                ", msgTypes=" + msgTypes +
                ", direction=" + direction +
                ", limit=" + limit +
                '}';
    }
}
