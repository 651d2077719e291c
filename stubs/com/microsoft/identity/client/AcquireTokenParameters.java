// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

import android.app.Activity;
import java.util.List;

/** An interactive sign-in request. */
public class AcquireTokenParameters {
    final Activity activity;
    final List<String> scopes;
    final AuthenticationCallback callback;

    private AcquireTokenParameters(Builder builder) {
        activity = builder.activity;
        scopes = builder.scopes;
        callback = builder.callback;
    }

    public static class Builder {
        private Activity activity;
        private List<String> scopes;
        private AuthenticationCallback callback;

        public Builder startAuthorizationFromActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder withCallback(AuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }

        public AcquireTokenParameters build() {
            return new AcquireTokenParameters(this);
        }
    }
}
