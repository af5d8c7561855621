package com.yy.pushsvc.model;

/** The account a bind request carries: uid, its type and the app's ticket. */
public class TicketInfo {
    public String uid;
    public int tickType;
    public String appTicket;

    public TicketInfo(String uid, int tickType, String appTicket) {
        this.uid = uid;
        this.tickType = tickType;
        this.appTicket = appTicket == null ? "" : appTicket;
    }

    @Override
    public String toString() {
        return "TicketInfo{uid=" + uid + ", tickType=" + tickType + "}";
    }
}
