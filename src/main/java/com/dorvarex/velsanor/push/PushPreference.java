/*
 * Wraps the shared preference store so that putString writes only when the new value differs from
 * the stored one, where two nulls count as equal.
 */
package com.dorvarex.velsanor.push;

import tv.athena.util.pref.SharedPref;

public class PushPreference extends SharedPref {

   // 值未变化时不重复写入
   @Override
   public void putString(String key, String value) {
       if (!isSameValue(getString(key), value)) {
           super.putString(key, value);
       }
   }

    private boolean isSameValue(String oldValue, String newValue) {
        if (oldValue != null) {
            return oldValue.equals(newValue);
        } else {
            return newValue == null;
        }
    }

    /**
     * Protected, so only subclasses and package code can construct it.
     */
    protected PushPreference() {
        super(null);
    }
}
