package com.yy.pushsvc;

import com.yy.pushsvc.grouping.GroupingEntity;

import java.util.List;

/** The app's state the SDK asks for: the notification groups it defines. */
public interface IAcquireAppState {
    List<GroupingEntity> getGroupingEntitys();
}
