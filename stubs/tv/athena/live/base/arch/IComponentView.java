// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.arch;

import androidx.collection.ArrayMap;

public interface IComponentView<VM extends IComponentViewModel> {
    void onBindViewModel(VM viewModel);

    void onInitView(ArrayMap<String, Integer> viewResId);
}
