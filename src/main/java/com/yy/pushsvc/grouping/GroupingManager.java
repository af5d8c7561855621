/*
 * Tracks which posted notification ids belong to which notification group, and picks the grouping
 * rule for an incoming push. savePush and removePush maintain the static groupData map from group
 * key to its notification ids. removePush also cancels the group's notification once the last id
 * under that key is gone, and hasGroupNotfication reads the same map. getGroupEntity matches the
 * payload's push_source against grouping rules fetched from the app's IAcquireAppState callback
 * and cached in mdata. All state is static and shared by every caller.
 */
package com.yy.pushsvc.grouping;

import com.yy.pushsvc.IAcquireAppState;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NotificationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GroupingManager {

    private static final String push_source="push_source";

    private static final String  TAG="GroupingManager";

    static class NotificationEntity {
        public NotificationEntity(String groupKey,String notId){
            this.groupKey=groupKey;
            this.notId=notId;
        }
        public String groupKey;
        public String notId;
    }

    /**
     * Grouping rules, fetched on the first getGroupEntity call that finds an app-state callback
     * and then reused for the life of the process. They stay null, and are fetched again on the
     * next call, while no callback is set.
     */
    private static List<GroupingEntity> mdata;

    /**
     * Maps a group key to the notification ids recorded under it. A list emptied by removePush
     * stays in the map, and hasGroupNotfication treats it the same as an absent key.
     */
    private static HashMap<String,ArrayList<NotificationEntity>> groupData=new HashMap<>();

    public static void savePush(String groupKey,String notKey){
          try{
              ArrayList<NotificationEntity>  datas= groupData.get(groupKey);
              if(datas==null){
                  datas=new ArrayList<>();
                  groupData.put(groupKey,datas);
              }
              // An id already in this group is not added twice, though the same id may still be
              // recorded under other group keys.
              if(containNotID(datas,notKey)==null){
                  datas.add(new NotificationEntity(groupKey,notKey));
              }
          }catch (Throwable e){
              PushLog.inst().log("GroupingManager,savePush:erro = "+e);
          }
    }

    private static NotificationEntity containNotID(ArrayList<NotificationEntity> datas,String notId){
        if(datas!=null){
            try{
                for(NotificationEntity entity:datas){
                    if(entity.notId.equals(notId)){
                        return entity;
                    }
                }
            }catch(Throwable e){
                PushLog.inst().log("GroupingManager,containNotID:erro = "+e);
            }
        }
        return null;
    }

    public static boolean hasGroupNotfication(String groupKey){
        try{
            ArrayList<NotificationEntity>  datas=  groupData.get(groupKey);
            if(datas==null||datas.size()==0){
                return false;
            }
        }catch (Throwable e){
            PushLog.inst().log("GroupingManager,hasGroupNotfication:erro = "+e);
        }
        return true;
    }


    /**
     * Scans every group, so an id stored under several keys is removed from each. When a list
     * becomes empty, the notification whose id is the group key's hashCode is cancelled; for
     * example, key "chat" cancels id "chat".hashCode().
     */
    public static void removePush(String notId){
        try{
            for(Map.Entry<String,ArrayList<NotificationEntity>> item:groupData.entrySet()){
                ArrayList<NotificationEntity> datas=item.getValue();
                NotificationEntity entity= containNotID(datas,notId);
                if(entity!=null){
                    datas.remove(entity);
                    if(datas.size()==0){
                        NotificationUtil.cancleNotification(YYPushManager.getInstance().getContext(),entity.groupKey.hashCode());
                    }
                }
            }
        }catch(Throwable e){
            PushLog.inst().log("GroupingManager,removePush:erro = "+e);
        }
    }

    public static GroupingEntity getGroupEntity(JSONObject jsonOBJ) {
        GroupingEntity groupEntity = null;
        try {
            // optInt yields 0 when push_source is missing or not a number, so such payloads only
            // match rules that list source 0.
            int pushsource = jsonOBJ.optInt(push_source);
            IAcquireAppState iAppState = YYPushManager.getInstance().acquireAppState;
            if (mdata == null && iAppState != null) {
                mdata = iAppState.getGroupingEntitys();
            }
            PushLog.inst().log("GroupingManager,getGroupEntity,List = " +mdata );
            if (mdata != null) {
                for (int i = 0; i < mdata.size(); i++) {

                    GroupingEntity item = mdata.get(i);
                    // A rule flagged others is the fallback: it is returned only when no rule
                    // lists the push source, and if several rules are flagged the last one wins.
                    if(item.others){
                        groupEntity=item;
                    }
                    List<Integer> pushSources = item.pushSources;
                    if (pushSources != null) {
                        for (int j = 0; j < pushSources.size(); j++) {
                            // The first rule in list order whose pushSources contains the source
                            // is returned at once, ahead of any fallback.
                            if (pushsource == pushSources.get(j)) {
                                return item;
                            }
                        }
                    }

                }
            }

        } catch (Throwable e) {
            PushLog.inst().log("GroupingManager,getGroupEntity,erro = " + e);
        }
        return groupEntity;
    }
}
