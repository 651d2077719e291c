// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

import java.net.URL;

/** What the client read from its config: the client id and the default authority. */
public class PublicClientApplicationConfiguration {
    private final String clientId;
    /**
     * Always the first listed authority here; the library picks the one marked default.
     */
    private final Authority defaultAuthority;

    PublicClientApplicationConfiguration(String clientId, URL authorityUrl) {
        this.clientId = clientId;
        this.defaultAuthority = new Authority(authorityUrl);
    }

    public String getClientId() {
        return clientId;
    }

    public Authority getDefaultAuthority() {
        return defaultAuthority;
    }

    public static class Authority {
        private final URL authorityUrl;

        Authority(URL authorityUrl) {
            this.authorityUrl = authorityUrl;
        }

        public URL getAuthorityURL() {
            return authorityUrl;
        }
    }
}
