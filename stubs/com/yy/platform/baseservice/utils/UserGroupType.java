// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// a uid/cid broadcast group.
package com.yy.platform.baseservice.utils;

public class UserGroupType {
    public final long mGroupType;
    public final long mGroupId;

    public UserGroupType(long groupType, long groupId) {
        mGroupType = groupType;
        mGroupId = groupId;
    }
}
