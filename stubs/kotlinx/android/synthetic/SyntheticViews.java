// Stand-in for the kotlin-android-extensions synthetic view lookups (the compiler plugin is not in
// current Kotlin): finds a layout's view by id in an activity, a fragment's view or a view. The
// result is unchecked (a platform type), as the plugin's accessors were.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {
    private SyntheticViews() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
