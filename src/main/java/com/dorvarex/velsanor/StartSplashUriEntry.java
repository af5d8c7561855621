/*
 * Handles the route string that route() returns: dispatch reads the extra_uri parameter and hands
 * it, with the context, to the SplashUriModule created with this entry.
 */
package com.dorvarex.velsanor;

import android.content.Context;

import net.weltevo.runtime.WelteVoParameter;
import net.weltevo.runtime.entry.BaseUriEntry;

public class StartSplashUriEntry extends BaseUriEntry{

    /**
     * One launcher per entry object, reused by every dispatch call.
     */
    private SplashUriModule splashLauncher = new SplashUriModule();

    @Override
    public void dispatch(WelteVoParameter parameter, Context context) {
        String extra_uri = parameter.get("extra_uri");
        splashLauncher.startSplash(context, extra_uri);
    }

    @Override
    public String route() {
        return "weltevo://app/startsplash";
    }
}
