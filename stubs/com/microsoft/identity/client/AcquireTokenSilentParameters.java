// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

import java.util.List;

/** A silent token request for an account that has signed in. */
public class AcquireTokenSilentParameters {
    final IAccount account;
    final List<String> scopes;
    final String authority;
    final SilentAuthenticationCallback callback;

    private AcquireTokenSilentParameters(Builder builder) {
        account = builder.account;
        scopes = builder.scopes;
        authority = builder.authority;
        callback = builder.callback;
    }

    public static class Builder {
        private IAccount account;
        private List<String> scopes;
        private String authority;
        private SilentAuthenticationCallback callback;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenSilentParameters build() {
            return new AcquireTokenSilentParameters(this);
        }
    }
}
