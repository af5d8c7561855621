package com.yy.pushsvc.grouping;

import java.util.List;

/** A notification group the app defines: the push sources it takes, or all others. */
public class GroupingEntity {
    public List<Integer> pushSources;
    public boolean others;
}
