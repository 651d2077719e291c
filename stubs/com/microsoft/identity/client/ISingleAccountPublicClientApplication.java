// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

/** A client that holds at most one signed-in account. */
public interface ISingleAccountPublicClientApplication {
    PublicClientApplicationConfiguration getConfiguration();

    void acquireToken(AcquireTokenParameters parameters);

    void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters);

    void getCurrentAccountAsync(CurrentAccountCallback callback);

    void signOut(SignOutCallback callback);

    interface CurrentAccountCallback {
        void onAccountLoaded(IAccount activeAccount);

        void onAccountChanged(IAccount priorAccount, IAccount currentAccount);

        void onError(MsalException exception);
    }

    interface SignOutCallback {
        void onSignOut();

        void onError(MsalException exception);
    }
}
