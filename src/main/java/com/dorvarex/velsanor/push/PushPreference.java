package com.dorvarex.velsanor.push;

import tv.athena.util.pref.u984d;

public class PushPreference extends u984d {

   // 值未变化时不重复写入
   @Override
   public void 꿽(String key, String value) {
       // Reads the stored value first; the parent write runs only when it differs, with null equal
       // to null.
       if (!isSameValue(꿽(key), value)) {
           super.꿽(key, value);
       }
   }

    private boolean isSameValue(String oldValue, String newValue) {
        if (oldValue != null) {
            return oldValue.equals(newValue);
        } else {
            return newValue == null;
        }
    }

    protected PushPreference() {
        super(null);
    }
}
