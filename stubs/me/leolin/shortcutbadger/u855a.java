// Stand-in for ShortcutBadger (me.leolin:ShortcutBadger, not served), under the garbled class name
// its caller uses: keeps the launcher badge count; there is no launcher to draw it.
package me.leolin.shortcutbadger;

import android.content.Context;

public class u855a {
    private static volatile int badgeCount;

    /** ShortcutBadger.applyCount */
    public static boolean 꿽(Context context, int count) {
        badgeCount = count;
        return true;
    }
}
