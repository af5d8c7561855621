// Stand-in for ShortcutBadger (me.leolin:ShortcutBadger, not served): keeps the launcher badge
// count; there is no launcher to draw it.
package me.leolin.shortcutbadger;

import android.content.Context;

public class ShortcutBadger {
    private static volatile int badgeCount;

    public static boolean applyCount(Context context, int count) {
        badgeCount = count;
        return true;
    }
}
