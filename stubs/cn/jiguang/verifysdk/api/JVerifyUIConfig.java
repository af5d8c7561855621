// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): the look of the auth
// page, collected by Builder (each setting kept under its name, custom views in order).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    private final Map<String, Object> settings;
    private final List<View> customViews;

    private JVerifyUIConfig(Builder builder) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    @Override
    public String toString() {
        return "JVerifyUIConfig" + settings + ", " + customViews.size() + " custom views";
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();
        private final Map<View, JVerifyUIClickCallback> clickCallbacks = new LinkedHashMap<>();

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String value) {
            return put("authBGImgPath", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setNavColor(int value) {
            return put("navColor", value);
        }

        public Builder setNavTextColor(int value) {
            return put("navTextColor", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return put("navReturnImgPath", value);
        }

        public Builder setNavTransparent(boolean value) {
            return put("navTransparent", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("logoImgPath", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setLogoHidden(boolean value) {
            return put("logoHidden", value);
        }

        public Builder setNumberColor(int value) {
            return put("numberColor", value);
        }

        public Builder setNumberTextBold(boolean value) {
            return put("numberTextBold", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnTextBold(boolean value) {
            return put("logBtnTextBold", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("logBtnTextColor", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return put("logBtnImgPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return put("privacyWithBookTitleMark", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("uncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("privacyTextSize", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            return put("privacyCheckboxHidden", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return put("privacyCheckboxSize", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return put("privacyTextCenterGravity", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("sloganTextColor", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("sloganTextSize", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyText(String prefix, String and, String also, String suffix) {
            return put("privacyText", new String[]{prefix, and, also, suffix});
        }

        /** enable: show toast when the login button is pressed with the privacy box unchecked. */
        public Builder enableHintToast(boolean enable, Toast toast) {
            return put("hintToast", enable ? toast : null);
        }

        public Builder setDialogTheme(int width, int height, int offsetX, int offsetY, boolean isBottom) {
            return put("dialogTheme", new Object[]{width, height, offsetX, offsetY, isBottom});
        }

        /** A view of the app's on the auth page; finishFlag: close the page on its click. */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            // finishFlag is ignored in this stub. In JVerification, true closes the auth page when
            // the view is clicked.
            customViews.add(view);
            if (callback != null) {
                // The callback is kept only in the builder, because build() does not carry
                // clickCallbacks into the config. So in this stub nothing ever calls it, whereas
                // the SDK calls it when the view is clicked.
                clickCallbacks.put(view, callback);
            }
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
