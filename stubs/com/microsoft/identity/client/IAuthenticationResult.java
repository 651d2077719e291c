// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
