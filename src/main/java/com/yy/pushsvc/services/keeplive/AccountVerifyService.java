/*
 * Supplies the system account framework with an authenticator for the app's account type. When an
 * account is added, for example from the system Accounts screen, addAccount answers with the app's
 * own launch intent, so the system opens the app. The service exposes only the authenticator
 * binder, created in onCreate or lazily on first bind. Every other authenticator operation returns
 * null.
 */
package com.yy.pushsvc.services.keeplive;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class AccountVerifyService extends Service {

    /**
     * Created in onCreate; getAuthenticator recreates it if onBind finds it unset.
     */
    private AccountAuthenticator mAuthenticator;

    @Override
    public void onCreate() {
        mAuthenticator = new AccountAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The account framework talks to the authenticator through this binder, so every bind gets
        // the same authenticator instance.
        return getAuthenticator().getIBinder();
    }

    private AccountAuthenticator getAuthenticator() {
        if(mAuthenticator == null){
            mAuthenticator = new AccountAuthenticator(this);
        }

        return mAuthenticator;
    }




    /**
     * Inner (non-static) class, so each instance keeps a reference to the enclosing service as
     * well as to mContext.
     */
    class AccountAuthenticator extends AbstractAccountAuthenticator {


        Context mContext;

        public AccountAuthenticator(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
            try {
                if (null != mContext) {
                    // when user click account in Accounts, the launch Activity will be started
                    Intent intent = mContext.getApplicationContext().getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
                    Bundle bundle = new Bundle();
                    if (null != intent) {
                        // Passing the response inside the intent lets the started activity report
                        // a result back to the account request.
                        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
                        // A bundle carrying KEY_INTENT tells the account manager to start that
                        // activity instead of treating the call as complete.
                        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
                        return bundle;
                    }
                }
            }catch(Throwable e){
                Log.e("AccountVerifyService","addAccount: " + e);
            }

            // Null is returned when there is no context, no launch intent, or an exception
            // occurred.
            return null;

        }

        // below functions not implemented
        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            return null;
        }

    }
}
