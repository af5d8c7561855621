/*
 * Keeps a built-in country table, one row per line as name--ISO code--dialling code, parses it
 * once during class initialization into CountryInfo records, and answers lookups by two-letter ISO
 * code. getCurrentCountryName and getCurrentRegionCode match the value from
 * LocaleUtils.getSystemCountry, while getRegionCodeByCountryCode matches a code the caller
 * supplies. Each lookup scans the list in table order, compares case-insensitively, returns the
 * first match and falls back to an empty string. Only getCurrentRegionCode reports a count, and
 * only when it finds a match.
 */
package com.yy.platform.loginlite.utils;

import android.text.TextUtils;

import com.yy.platform.loginlite.report.CountReporter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CountryHelper {


    /**
     * Separator inside each row. Because it is two hyphens, single hyphens in names such as
     * Burkina-faso or Hong Kong-China stay part of the name; as a String.split regex it matches
     * literally.
     */
    private static final String SEPERATE = "--";


    /**
     * Rows are separated by newlines, with none after the last row. Some ISO codes appear twice
     * (LC for Saint Lueia and St.Lucia, VC for Saint Vincent and St.Vincent), and since lookups
     * return the first match, the earlier row wins. Dial codes are not unique either: CA and US
     * both map to 1.
     */
    private static final String country = "Angola--AO--244\n" +
            "Afghanistan--AF--93\n" +
            "Albania--AL--355\n" +
            "Algeria--DZ--213\n" +
            "American Samoa--AS--684\n" +
            "Andorra--AD--376\n" +
            "Anguilla--AI--1264\n" +
            "Antigua and Barbuda--AG--1268\n" +
            "Argentina--AR--54\n" +
            "Armenia--AM--374\n" +
            "Ascension--SH--247\n" +
            "Australia--AU--61\n" +
            "Austria--AT--43\n" +
            "Azerbaijan--AZ--994\n" +
            "Bahamas--BS--1242\n" +
            "Bahrain--BH--973\n" +
            "Bangladesh--BD--880\n" +
            "Barbados--BB--1246\n" +
            "Belarus--BY--375\n" +
            "Belgium--BE--32\n" +
            "Belize--BZ--501\n" +
            "Benin--BJ--229\n" +
            "Bermuda--BM--1441\n" +
            "Bolivia--BO--591\n" +
            "Botswana--BW--267\n" +
            "Brazil--BR--55\n" +
            "Brunei--BN--673\n" +
            "Bulgaria--BG--359\n" +
            "Burkina-faso--BF--226\n" +
            "Burma--MM--95\n" +
            "Burundi--BI--257\n" +
            "Cameroon--CM--237\n" +
            "Canada--CA--1\n" +
            "Cayman Islands--KY--1345\n" +
            "Central African Republic--CF--236\n" +
            "Chad--TD--235\n" +
            "Chile--CL--56\n" +
            "China Mainland--CN--86\n" +
            "Colombia--CO--57\n" +
            "Congo--CG--242\n" +
            "Cook Islands--CK--682\n" +
            "Costa Rica--CR--506\n" +
            "Cuba--CU--53\n" +
            "Cyprus--CY--357\n" +
            "Czech Republic--CZ--420\n" +
            "Denmark--DK--45\n" +
            "Djibouti--DJ--253\n" +
            "Dominica Republic--DO--1809\n" +
            "Ecuador--EC--593\n" +
            "Egypt--EG--20\n" +
            "EI Salvador--SV--503\n" +
            "Estonia--EE--372\n" +
            "Ethiopia--ET--251\n" +
            "Fiji--FJ--679\n" +
            "Finland--FI--358\n" +
            "France--FR--33\n" +
            "French Guiana--GF--594\n" +
            "French Polynesia--PF--689\n" +
            "Gabon--GA--241\n" +
            "Gambia--GM--220\n" +
            "Georgia--GE--995\n" +
            "Germany--DE--49\n" +
            "Ghana--GH--233\n" +
            "Gibraltar--GI--350\n" +
            "Greece--GR--30\n" +
            "Grenada--GD--1809\n" +
            "Guam--GU--1671\n" +
            "Guatemala--GT--502\n" +
            "Guinea--GN--224\n" +
            "Guyana--GY--592\n" +
            "Haiti--HT--509\n" +
            "Honduras--HN--504\n" +
            "Hong Kong-China--HK--852\n" +
            "Hungary--HU--36\n" +
            "Iceland--IS--354\n" +
            "India--IN--91\n" +
            "Indonesia--ID--62\n" +
            "Iran--IR--98\n" +
            "Iraq--IQ--964\n" +
            "Ireland--IE--353\n" +
            "Israel--IL--972\n" +
            "Italy--IT--39\n" +
            "Ivory Coast--CI--225\n" +
            "Jamaica--JM--1876\n" +
            "Japan--JP--81\n" +
            "Jordan--JO--962\n" +
            "Kampuchea (Cambodia )--KH--855\n" +
            "Kazakstan--KZ--7\n" +
            "Kenya--KE--254\n" +
            "Korea--KR--82\n" +
            "Kuwait--KW--965\n" +
            "Kyrgyzstan--KG--996\n" +
            "Laos--LA--856\n" +
            "Latvia--LV--371\n" +
            "Lebanon--LB--961\n" +
            "Lesotho--LS--266\n" +
            "Liberia--LR--231\n" +
            "Libya--LY--218\n" +
            "Liechtenstein--LI--423\n" +
            "Lithuania--LT--370\n" +
            "Luxembourg--LU--352\n" +
            "Macao-China--MO--853\n" +
            "Madagascar--MG--261\n" +
            "Malawi--MW--265\n" +
            "Malaysia--MY--60\n" +
            "Maldives--MV--960\n" +
            "Mali--ML--223\n" +
            "Malta--MT--356\n" +
            "Martinique--MQ--596\n" +
            "Mauritius--MU--230\n" +
            "Mexico--MX--52\n" +
            "Moldova, Republic of--MD--373\n" +
            "Monaco--MC--377\n" +
            "Mongolia--MN--976\n" +
            "Montserrat Is--MS--1664\n" +
            "Morocco--MA--212\n" +
            "Mozambique--MZ--258\n" +
            "Namibia--NA--264\n" +
            "Nauru--NR--674\n" +
            "Nepal--NP--977\n" +
            "Netherlands Antilles--AN--599\n" +
            "Netherlands--NL--31\n" +
            "New Zealand--NZ--64\n" +
            "Nicaragua--NI--505\n" +
            "Niger--NE--227\n" +
            "Nigeria--NG--234\n" +
            "North Korea--KP--850\n" +
            "Northern Mariana Islands--MP--1670\n" +
            "Norway--NO--47\n" +
            "Oman--OM--968\n" +
            "Pakistan--PK--92\n" +
            "Panama--PA--507\n" +
            "Papua New Cuinea--PG--675\n" +
            "Paraguay--PY--595\n" +
            "Peru--PE--51\n" +
            "Philippines--PH--63\n" +
            "Poland--PL--48\n" +
            "Portugal--PT--351\n" +
            "Puerto Rico--PR--1787\n" +
            "Qatar--QA--974\n" +
            "Reunion Island--YT--262\n" +
            "Romania--RO--40\n" +
            "Russia--RU--7\n" +
            "Saint Lueia--LC--1758\n" +
            "Saint Vincent--VC--1784\n" +
            "Samoa Western--WS--685\n" +
            "San Marino--SM--378\n" +
            "Sao Tome and Principe--ST--239\n" +
            "Saudi Arabia--SA--966\n" +
            "Senegal--SN--221\n" +
            "Seychelles--SC--248\n" +
            "Sierra Leone--SL--232\n" +
            "Singapore--SG--65\n" +
            "Slovakia--SK--421\n" +
            "Slovenia--SI--386\n" +
            "Solomon Is--SB--677\n" +
            "Somali--SO--252\n" +
            "South Africa--ZA--27\n" +
            "Spain--ES--34\n" +
            "Sri Lanka--LK--94\n" +
            "St.Lucia--LC--1758\n" +
            "St.Vincent--VC--1784\n" +
            "Sudan--SD--249\n" +
            "Suriname--SR--597\n" +
            "Swaziland--SZ--268\n" +
            "Sweden--SE--46\n" +
            "Switzerland--CH--41\n" +
            "Syria--SY--963\n" +
            "Taiwan-China--TW--886\n" +
            "Tajikstan--TJ--992\n" +
            "Tanzania--TZ--255\n" +
            "Timor-Leste--TL--670\n" +
            "Thailand--TH--66\n" +
            "Togo--TG--228\n" +
            "Tonga--TO--676\n" +
            "Trinidad and Tobago--TT--1809\n" +
            "Tunisia--TN--216\n" +
            "Turkey--TR--90\n" +
            "Turkmenistan--TM--993\n" +
            "Uganda--UG--256\n" +
            "Ukraine--UA--380\n" +
            "United Arab Emirates--AE--971\n" +
            "United Kiongdom--GB--44\n" +
            "United States of America--US--1\n" +
            "Uruguay--UY--598\n" +
            "Uzbekistan--UZ--998\n" +
            "Venezuela--VE--58\n" +
            "Vietnam--VN--84\n" +
            "Yemen--YE--967\n" +
            "Yugoslavia--YU--381\n" +
            "Zimbabwe--ZW--263\n" +
            "Zaire--ZR--243\n" +
            "Zambia--ZM--260";


    /**
     * Parsed table shared by all lookups; load replaces it with a new list rather than mutating
     * it, and it stays empty if parsing throws.
     */
    private static List<CountryInfo> mCountryList = new ArrayList<>();

    static {
        // Static initializers run in textual order, so this runs after the field initializer
        // above; if this block came first, the empty ArrayList assignment would overwrite the list
        // load builds. The boolean result is discarded.
        load();
    }

    private static class CountryInfo implements Serializable {
        public String countryName = "";
        public String isoCode = "";
        public String dialCode = "";

        /**
         * Returns null for null or empty input and for rows with fewer than three fields; fields
         * past the third are ignored. Example: "Japan--JP--81" splits into [Japan, JP, 81], giving
         * name Japan, isoCode JP and dialCode 81.
         */
        public static CountryInfo parse(String row) {
            if (null == row || row.length() <= 0) {
                return null;
            }

            String[] parts = row.split(SEPERATE);
            // A row such as "Japan--JP" splits into only two parts and is rejected here because it
            // has no dial code.
            if (null == parts || parts.length <= 2) {
                return null;
            }

            CountryInfo infomation = new CountryInfo();

            infomation.countryName = parts[0];
            infomation.isoCode = parts[1];
            infomation.dialCode = parts[2];

            return infomation;
        }

    }


    /**
     * Returns the table name for the system country, or an empty string when the system country is
     * empty, the list is empty or no row matches. Example: system country "de" matches row DE and
     * yields "Germany".
     */
    public static String getCurrentCountryName(){
        String localCountry = LocaleUtils.getSystemCountry();
        if (TextUtils.isEmpty(localCountry)) {
            return "";
        }
        // Covers load having thrown and left the list empty, so the lookup returns early instead
        // of scanning.
        if (null == mCountryList || mCountryList.size() == 0) {
            return "";
        }
        for (CountryInfo country : mCountryList) {
            if (country == null || country.isoCode == null) {
                continue;
            }

            // equalsIgnoreCase lets a lower-case value such as "cn" match the table's "CN"; the
            // first matching row in table order is returned.
            if (country.isoCode.equalsIgnoreCase(localCountry)) {
                return null == country.countryName ? "" : country.countryName;
            }
        }
        return "";
    }

    /**
     * Same lookup as getCurrentCountryName but returns the dialling code, e.g. system country "gb"
     * gives "44".
     */
    public static String getCurrentRegionCode() {

        String localCountry = LocaleUtils.getSystemCountry();

        if (TextUtils.isEmpty(localCountry)) {
            return "";
        }

        if (null == mCountryList || mCountryList.size() == 0) {
            return "";
        }

        for (CountryInfo country : mCountryList) {
            if (country == null || country.isoCode == null) {
                continue;
            }

            if (country.isoCode.equalsIgnoreCase(localCountry)) {

                // Reports a count with code 1 each time a match is found, just before returning;
                // misses and empty input return without reporting. The same non-empty string fills
                // count name, interface name and description, so CountReporter does not drop it.
                CountReporter.reportCount("getCurrentRegionCode",
                        "getCurrentRegionCode",
                        "getCurrentRegionCode",
                        1);

                return country.dialCode;
            }
        }

        return "";
    }

    /**
     * Looks up the dialling code for an explicit ISO code instead of the system country, without
     * reporting; e.g. "us" gives "1", and an unknown or empty code gives an empty string.
     */
    public static String getRegionCodeByCountryCode(String countryCode) {

        if(TextUtils.isEmpty(countryCode)){
            return "";
        }

        if (null == mCountryList || mCountryList.size() == 0) {
            return "";
        }

        for (CountryInfo country : mCountryList) {
            if (country == null || country.isoCode == null) {
                continue;
            }

            if (country.isoCode.equalsIgnoreCase(countryCode)) {

                return country.dialCode;
            }
        }

        return "";
    }

    /**
     * Splits the table into rows, parses each into a CountryInfo, skips empty rows and rows that
     * parse rejects, then publishes the result. Returns false only when an exception escapes; the
     * stack trace is printed and mCountryList keeps its previous value.
     */
    private static boolean load() {

        try {

            String[] countryList = country.split("\n");

            if (countryList.length > 0) {

                List<CountryInfo> list = new ArrayList<CountryInfo>();

                for (String countryItem : countryList) {

                    if (null == countryItem || countryItem.length() <= 0) {

                        continue;
                    }

                    CountryInfo country = CountryInfo.parse(countryItem);

                    if (country != null) {

                        list.add(country);

                    }
                }

                // The list is built locally and assigned only once it is complete, so a failure
                // midway leaves mCountryList unchanged.
                mCountryList = list;
            }


            return true;
        } catch (Exception e) {

            e.printStackTrace();

            return false;
        }
    }
}
