// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager;

import java.util.List;
import tv.athena.live.base.LiveRoomBzMode;

/** The component manager of one live room. */
public class LiveRoomComponentManager extends ComponentManager {
    public LiveRoomComponentManager(String sid, List<String> components, LiveRoomBzMode bzMode) {
        super(sid, components, bzMode);
    }
}
