// Stand-in for the anet (ACCS network) app lifecycle (not served): remembers the app is in front.
package anet.channel.util;

public class AppLifecycle {
    private static volatile boolean foreground;

    public static void onForeground() {
        foreground = true;
    }
}
