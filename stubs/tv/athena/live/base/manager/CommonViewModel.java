// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.ArrayList;
import java.util.List;

/** The room's shared values: sid, owner and own uid, with observers on sid and own uid. */
public class CommonViewModel {
    private long sid;
    private long roomOwnerUid;
    private long myUid;
    private final List<Observer<Long>> sidObservers = new ArrayList<>();
    private final List<Observer<Long>> uidObservers = new ArrayList<>();

    public long getSid() { return sid; }

    public void setSid(long sid) {
        this.sid = sid;
        for (Observer<Long> o : new ArrayList<>(sidObservers)) o.onChanged(sid);
    }

    public long getRoomOwnerUid() { return roomOwnerUid; }

    public void setRoomOwnerUid(long uid) { roomOwnerUid = uid; }

    public long getMyUid() { return myUid; }

    public void setMyUid(long uid) {
        myUid = uid;
        for (Observer<Long> o : new ArrayList<>(uidObservers)) o.onChanged(uid);
    }

    public void observeSidForever(Observer<Long> observer) { sidObservers.add(observer); }

    public void removeSidObserver(Observer<Long> observer) { sidObservers.remove(observer); }

    public void observeMySelfUidForever(Observer<Long> observer) { uidObservers.add(observer); }

    public void removeMySelfUidObserver(Observer<Long> observer) { uidObservers.remove(observer); }
}
