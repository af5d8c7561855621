// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.mvvmImpl;

import tv.athena.live.base.arch.IComponentApi;
import tv.athena.live.base.arch.IComponentView;
import tv.athena.live.base.arch.IComponentViewModel;
import tv.athena.live.base.manager.ComponentContext;

/** A room component made of an api, a view and a view model, built by the component manager. */
public abstract class MvvmComponent<A extends IComponentApi, V extends IComponentView<VM>, VM extends IComponentViewModel> {
    protected ComponentContext mComponentContext;
    protected A mApi;
    protected V mView;
    protected VM mViewModel;

    public void init(ComponentContext context) {
        mComponentContext = context;
        mViewModel = onCreateViewModel();
        mView = onCreateView();
        mApi = onCreateApi();
        if (mView != null) {
            mView.onBindViewModel(mViewModel);
            mView.onInitView(null);
        }
        onCreate();
    }

    public void destroy() {
        onDestroy();
    }

    public A getApi() { return mApi; }

    public V getView() { return mView; }

    public VM getViewModel() { return mViewModel; }

    public void onAllComponentsReady() { }

    protected abstract void onCreate();

    protected abstract void onDestroy();

    protected abstract A onCreateApi();

    protected abstract V onCreateView();

    protected abstract VM onCreateViewModel();
}
