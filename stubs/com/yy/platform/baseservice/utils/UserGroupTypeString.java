// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// a string broadcast group.
package com.yy.platform.baseservice.utils;

public class UserGroupTypeString {
    public final String mGroup;

    public UserGroupTypeString(String group) {
        mGroup = group;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserGroupTypeString && ((UserGroupTypeString) o).mGroup.equals(mGroup);
    }

    @Override
    public int hashCode() {
        return mGroup.hashCode();
    }
}
