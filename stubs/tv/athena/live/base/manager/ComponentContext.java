// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager;

import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandle;

/** What every component of one room shares. */
public class ComponentContext {
    private final CommonViewModel commonViewModel = new CommonViewModel();
    private final ThunderHandle thunderHandle = new ThunderHandle();

    public CommonViewModel getCommonViewModel() { return commonViewModel; }

    public ThunderHandle getThunderHandle() { return thunderHandle; }
}
