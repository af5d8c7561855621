/*
 * Parses a JSON object of objects into nested string maps with Gson. Any Throwable during parsing
 * is logged and turned into a null return, so callers must treat null as a parse failure.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import tv.athena.live.utils.ALog;

public class MessageExtraJsonToHashMap {
    private static final String TAG = "MessageExtraJsonToHashMap";

    public static HashMap<String, HashMap<String, String>> revert(String jsonString) {
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds nested
            // HashMaps of strings instead of generic maps.
            Type type = new TypeToken<HashMap<String, HashMap<String, String>>>() {
            }.getType();
            HashMap<String, HashMap<String, String>> map = gson.fromJson(jsonString, type);
            return map;
        } catch (Throwable t) {
            ALog.i(TAG, "covert error");
            return null;
        }
    }

}
