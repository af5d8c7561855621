/*
 * Loads countries from a raw text resource into a shared static list and answers lookups by
 * country code or dialling number. Lookups return nothing until loadCountries() has run, because
 * the list starts empty. Each resource line holds name, code and number separated by "--". The
 * loader inserts a header entry flagged isIndex whenever the first letter of the English name
 * changes, producing a list grouped by letter for a picker.
 */
package com.dorvarex.velsanor.login.util;

import android.text.TextUtils;

import com.dorvarex.velsanor.login.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.athena.util.RuntimeInfo;

public class CountryHelper {
    private static HashMap<String, Integer> indexMap;
    private static List<CountryInfo> countries = new ArrayList<>();
    private static final String TAG = "CountryHelper";

    public static class CountryInfo implements Serializable {
        private static final long serialVersionUID = 1;
        public String englishName = "";
        public String code = "";
        public String numberCode = "";
        public boolean isIndex = false;

        /**
         * Returns null for null or empty input or when fewer than three "--"-separated parts
         * exist; parts beyond the third are ignored. Example: "Albania--AL--355" gives name
         * Albania, code AL, number 355.
         */
        public static CountryInfo parseString(String data) {
            CountryInfo info = null;
            if (data == null || data.length() <= 0) {
                return info;
            }
            String[] strings = data.split("--");
            if (strings == null){
                return info;
            }
            if (strings.length > 2) {
                info = new CountryInfo();
                info.englishName = strings[0];
                info.code = strings[1];
                info.numberCode = strings[2];
            }
            return info;
        }
    }

    static {
        initIndex();
    }

    public static boolean hasCountries() {
        return countries != null && countries.size() > 0;
    }

    private static void initIndex() {
        indexMap = new HashMap<>();
    }

    public static boolean loadCountries() {
        boolean ext = true;
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = RuntimeInfo.appContext.getResources().openRawResource(R.raw.countries);
            reader = new BufferedReader(new InputStreamReader(is));
            List<CountryInfo> list = new ArrayList<>();

            // carea is the letter of the last header added, so a header appears only when the
            // first letter changes; unsorted lines such as Austria, Belgium, Angola produce
            // headers A, B, A.
            String ename, carea = "";
            CountryInfo ci = null;
            while((ename = reader.readLine()) != null){
                ci = CountryInfo.parseString(ename);
                if (ci == null){
                    continue;
                }
                // Example: Afghanistan, Albania, Belgium in order give [A, Afghanistan, Albania,
                // B, Belgium]; entries with an empty name get no header.
                if (ci.englishName != null && ci.englishName.length() > 0) {
                    String s = ci.englishName.substring(0, 1);
                    if (TextUtils.isEmpty(carea) || !TextUtils.equals(carea, s)) {
                        carea = ci.englishName.substring(0, 1);
                        CountryInfo itemIndex = createIndexEntry(carea);
                        list.add(itemIndex);
                    }
                }

                list.add(ci);
            }

            // The shared list is swapped in only after the whole resource is read, so an exception
            // midway keeps the previous list and makes the method return false.
            countries = list;
            reader.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            ext = false;
        }
        return ext;
    }

    public static List<CountryInfo> getCountries() {
        return countries;
    }

    /**
     * Linear scan returning the first entry, headers included, whose code equals the argument, or
     * null when none matches or nothing is loaded.
     */
    public static CountryInfo findByCode(String code) {
        List<CountryInfo> countries = getCountries();
        if (countries == null || countries.isEmpty()) {
            return null;
        }
        for (CountryInfo item : countries) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Several countries may share a dialling number; the first one in resource order wins, and an
     * empty string means no match or no data.
     */
    public static String getCodeByNumberCode(String number) {
        List<CountryInfo> countries = getCountries();
        if (countries == null || countries.isEmpty()){
            return "";
        }
        for (CountryInfo item : countries) {
            if (item.numberCode.equals(number)) {
                return item.code;
            }
        }
        return "";
    }

    public static CountryInfo findByNumberCode(String number) {
        List<CountryInfo> countries = getCountries();
        if(countries == null || countries.isEmpty()){
            return null;
        }
        for (CountryInfo item : countries) {
            if (item.numberCode.equals(number)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Header entries carry only the letter in englishName and isIndex set; code and number stay at
     * their defaults.
     */
    private static CountryInfo createIndexEntry(String key) {
        CountryInfo c = new CountryInfo();
        c.isIndex = true;
        c.englishName = key;

        return c;
    }
}
