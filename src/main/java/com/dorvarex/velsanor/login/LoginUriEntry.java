/*
 * Serves one fixed URI route. Dispatch reads the hideBackPress, kickOutType and isShowPrivacy
 * parameters and passes them, with the context, to a LoginUriModule held for the entry's lifetime.
 */
package com.dorvarex.velsanor.login;

import android.content.Context;

import net.weltevo.runtime.WelteVoParameter;
import net.weltevo.runtime.entry.BaseUriEntry;

public class LoginUriEntry extends BaseUriEntry {
    private LoginUriModule launcher = new LoginUriModule();

    @Override
    public void dispatch(WelteVoParameter parmaters, Context context) {
        boolean hideBackPress = parmaters.getBoolean("hideBackPress");
        int kickOutType = parmaters.getInt("kickOutType");
        boolean isShowPrivacy = parmaters.getBoolean("isShowPrivacy");
        // The order is back-press flag, kick-out type, then privacy flag.
        launcher.startLogin(context,hideBackPress,kickOutType, isShowPrivacy);
    }

    @Override
    public String route() {
        return "weltevo://login/startlogin";
    }

}
