// Stand-in for the YY bsdiff patcher's native library (not served): there is no native patcher, so
// no patch is applied; patch() writes nothing and answers -1 (failure).
package com.yy.patch;

public final class YYPatch {
    private YYPatch() {
    }

    public static int patch(String oldFilePath, String newFilePath, String patchFilePath) {
        return -1;
    }
}
