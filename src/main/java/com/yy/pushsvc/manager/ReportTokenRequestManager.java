/*
 * Keeps third-party push tokens per type in memory and mirrors them as a JSON array under the key
 * "token" in the "third_token" SharedPreferences. init loads the stored entries once. Until init
 * sets sharedPreferences, every save is skipped, so tokens added earlier live only in memory until
 * init writes them. addToken, setTokenState, updateAllTokenState and checkTokenExpired change
 * TokenInfo objects in the shared map and then rewrite the whole map. hasUploaded marks whether a
 * token has been reported; a new or changed token, or an expired interval, sets it back to false.
 */
package com.yy.pushsvc.manager;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.token.TokenInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportTokenRequestManager {
    private static ReportTokenRequestManager INSTANCE;
    private static final String TAG = "ReportTokenRequestManager";
    private SharedPreferences sharedPreferences;
    /**
     * Set only after a load completes, so an init that returns early or throws can be retried by a
     * later call.
     */
    AtomicBoolean hasInitTokens = new AtomicBoolean(false);

    /**
     * Keyed by token type; ConcurrentHashMap iterators tolerate concurrent changes instead of
     * throwing.
     */
    private Map<String, TokenInfo> tokens = new ConcurrentHashMap<>();

    public static ReportTokenRequestManager getInstance(){
        if (INSTANCE == null) {
            INSTANCE = new ReportTokenRequestManager();
        }
        return INSTANCE;
    }

    /**
     * Returns the live map, not a copy; changes made through it are stored only when a method here
     * next calls save.
     */
    public Map<String, TokenInfo> getTokens() {
        return tokens;
    }

    /**
     * Any failure reading the option yields false.
     */
    public boolean isEnableOptimize() {
        boolean isEnableOptimize = false;
        try {
            isEnableOptimize = AppInfo.instance().getOptConfig().reportThirdTokenOption.isEnableOptimize();
        }catch (Throwable t){
            t.printStackTrace();
        }
        return isEnableOptimize;
    }

    /**
     * True as soon as one token's timestamp is older than the report interval. Example: with an
     * interval of 86,400,000 ms, a token stamped 90,000,000 ms ago gives true. An empty map gives
     * false. Exceptions are left to the caller's catch.
     */
    private boolean hasTokenExpired() {
        long expired = AppInfo.instance().getOptConfig().reportThirdTokenOption.getReportInterval();
        Iterator<Map.Entry<String, TokenInfo>> iterator = tokens.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TokenInfo> entry = iterator.next();
            if (System.currentTimeMillis() > entry.getValue().getTimeMills() + expired) {
                return true;
            }
        }
        return false;
    }

    /**
     * If any token has expired, every token, not only the expired one, is marked not uploaded and
     * restamped with the current time. The next expiry is therefore counted from this check. The
     * map is then saved once.
     */
    public void checkTokenExpired() {
        try {
            if (hasTokenExpired()) {
                PushLog.inst().log(TAG, "checkTokenExpired,true");
                Iterator<Map.Entry<String, TokenInfo>> iterator = tokens.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, TokenInfo> entry = iterator.next();
                    entry.getValue().setHasUploaded(false);
                    entry.getValue().setTimeMills(System.currentTimeMillis());
                }
                save(tokens);
            } else {
                PushLog.inst().log(TAG, "checkTokenExpired,false");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * An unknown type is ignored and nothing is saved.
     */
    public void setTokenState(String type, Boolean ok) {
        try {
            TokenInfo tokenInfo = tokens.get(type);
            if (tokenInfo != null) {
                tokenInfo.setHasUploaded(ok);
                save(tokens);
            }
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Saves even when the map is empty, which writes an empty array.
     */
    public void updateAllTokenState(Boolean ok){
        try{
            for (Map.Entry<String, TokenInfo> tokenInfoEntry : tokens.entrySet()) {
                tokenInfoEntry.getValue().setHasUploaded(ok);
            }
            save(tokens);
        }catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Needs YYPushManager's context; without it, this returns without marking init done.
     */
    public void init() {
        try {
            if (YYPushManager.getInstance().getContext() == null) {
                return;
            }
            if (!hasInitTokens.get()) {
                sharedPreferences = YYPushManager.getInstance().getContext().getSharedPreferences("third_token", Context.MODE_PRIVATE);
                // Runs before reading so that data stored under the other test-mode setting is
                // wiped rather than loaded.
                checkEnv();
                // Stored entries only fill types absent from memory, so a token added before init
                // wins. Since earlier saves were skipped, memory contents are written back when
                // there were any. Example: memory {A:new} and stored {A:old, B} give {A:new, B},
                // which is saved.
                boolean hasMemoryTokens = !tokens.isEmpty();
                for (Map.Entry<String, TokenInfo> stored : read().entrySet()) {
                    if (!tokens.containsKey(stored.getKey())) {
                        tokens.put(stored.getKey(), stored.getValue());
                    }
                }
                if (hasMemoryTokens) {
                    save(tokens);
                }
                PushLog.inst().log(TAG, "read tokens:" + tokens.size());
                hasInitTokens.set(true);
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Passing the same token again for a known type changes nothing: no new timestamp and no save.
     * A different token replaces the value, restamps it and clears hasUploaded so it is reported
     * again.
     */
    public void addToken(@NonNull String type, @NonNull String token) {
        try {
            boolean hasadd = false;
            if (tokens.containsKey(type)) {
                TokenInfo tokenInfo = tokens.get(type);
                if (!token.equals(tokenInfo.getToken())) {
                    String oldToken = tokenInfo.getToken();
                    tokenInfo.setToken(token);
                    tokenInfo.setTimeMills(System.currentTimeMillis());
                    tokenInfo.setHasUploaded(false);
                    tokens.put(type, tokenInfo);
                    hasadd = true;
                    PushLog.inst().log(TAG, "change token:" + type + "," + token + "," +oldToken);
                }
            } else {
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setToken(token);
                tokenInfo.setType(type);
                tokenInfo.setTimeMills(System.currentTimeMillis());
                tokenInfo.setHasUploaded(false);
                tokens.put(type, tokenInfo);
                hasadd = true;
                PushLog.inst().log(TAG, "new token:" + type + "," + token);
            }
            if (hasadd) {
                PushLog.inst().log(TAG, "save tokens:" + tokens.size());
                save(tokens);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Writes type, token, hasUploaded and timeMills per entry. The "" + prefix turns a null type
     * or token into the text "null". On a JSON failure it returns an empty string.
     */
    private String toJson(Map<String, TokenInfo> tokens) {
        try {
            JSONArray jsonArray = new JSONArray();
            Collection<TokenInfo> collection = tokens.values();
            for (TokenInfo tokenInfo : collection) {
                JSONObject entity = new JSONObject();
                entity.putOpt("type", "" + tokenInfo.getType());
                entity.put("token", "" + tokenInfo.getToken());
                entity.put("hasUploaded", tokenInfo.isHasUploaded());
                entity.put("timeMills", tokenInfo.getTimeMills());
                jsonArray.put(entity);
            }
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A parse failure stops silently and returns the entries parsed before it. Entries are keyed
     * by their stored type, so duplicate types keep the last one.
     */
    private static Map<String, TokenInfo> fromJson(String tokens) {
        Map<String, TokenInfo> tokenMaps = new ConcurrentHashMap<>();
        try {
            JSONArray jsonArray = new JSONArray(tokens);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = (JSONObject) jsonArray.get(i);
                TokenInfo tokenInfo = new TokenInfo();
                tokenInfo.setType(obj.optString("type", ""));
                tokenInfo.setToken(obj.optString("token", ""));
                tokenInfo.setHasUploaded(obj.optBoolean("hasUploaded", false));
                tokenInfo.setTimeMills(obj.optLong("timeMills", 0));
                tokenMaps.put(obj.optString("type", ""), tokenInfo);
            }
        } catch (Exception e) {
        }
        return tokenMaps;
    }

    /**
     * No-op before init. commit writes synchronously, and its result is only logged.
     */
    private void save(Map<String, TokenInfo> tokens) {
        if (sharedPreferences == null) {
            return;
        }
        boolean hasWrote = false;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String jsonTokens = toJson(tokens);
        editor.putString("token", jsonTokens);
        hasWrote = editor.commit();
        PushLog.inst().log(TAG, "[save] hasWrote:" + hasWrote);
    }

    /**
     * Copies the parsed entries into a new HashMap; with no sharedPreferences, the result is
     * empty.
     */
    private Map<String, TokenInfo> read() {
        Map<String, TokenInfo> maptoken = new HashMap<>();
        try {
            if (sharedPreferences == null) {
                return maptoken;
            }
            String jsontoken = sharedPreferences.getString("token", "");
            Map<String, TokenInfo> tokens = ReportTokenRequestManager.fromJson(jsontoken);
            maptoken.putAll(tokens);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maptoken;
    }

    /**
     * When the stored testenv flag differs from the current optTestModle, every value in
     * third_token is cleared, saved tokens included, and the new flag is stored. On first use the
     * flag reads false, so starting in test mode clears the file and stores true.
     */
    private void checkEnv() {
        if (sharedPreferences == null) {
            return;
        }
        boolean isTest = sharedPreferences.getBoolean("testenv", false);
        if (AppInfo.instance().getOptConfig().optTestModle != isTest){
            sharedPreferences.edit().clear().commit();
            sharedPreferences.edit().putBoolean("testenv", AppInfo.instance().getOptConfig().optTestModle).commit();
        }
    }
}
