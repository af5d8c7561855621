// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import tv.athena.live.base.LiveRoomBzMode;
import tv.athena.live.base.arch.IComponentApi;
import tv.athena.live.base.mvvmImpl.MvvmComponent;

/**
 * Builds the named components for one room and hands out their apis by api class. Apis no
 * component provides (watch, broadcast, link mic, admin, video area, audience) come from
 * StandInApis, which keep state and produce no media.
 */
public class ComponentManager {
    private final ComponentContext componentContext = new ComponentContext();
    private final Map<Class<?>, IComponentApi> apis = new HashMap<>();
    private final List<MvvmComponent<?, ?, ?>> components = new ArrayList<>();
    private final LiveRoomBzMode bzMode;

    public ComponentManager(String sid, List<String> componentNames, LiveRoomBzMode bzMode) {
        this.bzMode = bzMode;
        if (sid != null) {
            try {
                componentContext.getCommonViewModel().setSid(Long.parseLong(sid));
            } catch (NumberFormatException ignored) {
            }
        }
        for (IComponentApi api : StandInApis.create(componentContext)) {
            apis.put(api.getApiKey(), api);
        }
        if (componentNames != null) {
            for (String name : componentNames) {
                build(name);
            }
        }
        for (MvvmComponent<?, ?, ?> c : components) {
            c.onAllComponentsReady();
        }
    }

    private void build(String name) {
        Object o;
        try {
            o = Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return;
        }
        if (o instanceof MvvmComponent) {
            MvvmComponent<?, ?, ?> c = (MvvmComponent<?, ?, ?>) o;
            c.init(componentContext);
            components.add(c);
            IComponentApi api = c.getApi();
            if (api != null) apis.put(api.getApiKey(), api);
        } else if (o instanceof IComponentApi) {
            IComponentApi api = (IComponentApi) o;
            apis.put(api.getApiKey(), api);
        }
    }

    public LiveRoomBzMode getBzMode() { return bzMode; }

    @SuppressWarnings("unchecked")
    public <T extends IComponentApi> T getComponentApi(Class<T> apiClass) {
        return (T) apis.get(apiClass);
    }

    public <T extends IComponentApi> T getOtherComponentApi(Class<T> apiClass) {
        return getComponentApi(apiClass);
    }

    public ComponentContext getComponentContext() { return componentContext; }

    public CommonViewModel getCommonViewModel() { return componentContext.getCommonViewModel(); }

    public void deInitComponent() {
        for (MvvmComponent<?, ?, ?> c : components) {
            c.destroy();
        }
        components.clear();
        apis.clear();
    }
}
