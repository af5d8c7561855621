package com.yy.pushsvc.grouping;

/** A shown notification (notId) and the group it belongs to. */
public class NotificationEntity {
    public String groupKey;
    public String notId;

    public NotificationEntity(String groupKey, String notId) {
        this.groupKey = groupKey;
        this.notId = notId;
    }
}
