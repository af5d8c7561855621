// Stand-in for the push SDK's ROM detection (com.yy.pushsvc.util, not served): reads android.os.Build.
package com.yy.pushsvc.util;

import android.os.Build;

public class RomUtils {
    public static class RomInfo {
        private final String name;
        private final String version;

        RomInfo(String name, String version) {
            this.name = name;
            this.version = version;
        }

        public String display() {
            return name + "_" + version;
        }

        @Override
        public String toString() {
            return display();
        }
    }

    public static RomInfo getRomInfo() {
        return new RomInfo(String.valueOf(Build.MANUFACTURER), String.valueOf(Build.DISPLAY));
    }
}
