// Stand-in for the sign-in library (not part of this project): a client that reads the raw JSON
// config and signs in one account locally, with no server and no UI.
package com.microsoft.identity.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.microsoft.identity.client.exception.MsalException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import org.json.JSONObject;

public class PublicClientApplication implements ISingleAccountPublicClientApplication {
    private final PublicClientApplicationConfiguration configuration;
    private IAccount account;

    private PublicClientApplication(PublicClientApplicationConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Reads client_id and the first authority's URL from the raw JSON resource. */
    public static ISingleAccountPublicClientApplication createSingleAccountPublicClientApplication(
            Context context, int configFileResourceId) throws MsalException {
        // Reads only client_id and the first authority; the library also demands account_mode
        // SINGLE and rejects this call on the main thread.
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            URL authority = new URL(config.getJSONArray("authorities").getJSONObject(0).getString("authority_url"));
            return new PublicClientApplication(
                    new PublicClientApplicationConfiguration(config.getString("client_id"), authority));
        } catch (Exception e) {
            throw new MsalException("Cannot read the configuration: " + e.getMessage());
        }
    }

    @Override
    public PublicClientApplicationConfiguration getConfiguration() {
        return configuration;
    }

    /** Signs in a new account; sign-in needs an activity to start from. */
    @Override
    public void acquireToken(AcquireTokenParameters parameters) {
        if (parameters.activity == null) {
            parameters.callback.onError(new MsalException("No activity to start the sign-in from."));
            return;
        }
        // Signs in at once on the calling thread under a new random id, with no UI or onCancel;
        // the library prompts the user and answers later.
        String id = UUID.randomUUID().toString();
        account = () -> id;
        parameters.callback.onSuccess(result(parameters.scopes, account));
    }

    /** A token for the signed-in account from the configured authority. */
    @Override
    public void acquireTokenSilentAsync(AcquireTokenSilentParameters parameters) {
        // Answers on the calling thread before returning; the library answers later.
        if (account == null || parameters.account == null || !account.getId().equals(parameters.account.getId())) {
            parameters.callback.onError(new MsalException("The account is not signed in."));
        } else if (!configuration.getDefaultAuthority().getAuthorityURL().toString().equals(parameters.authority)) {
            parameters.callback.onError(new MsalException("Unknown authority: " + parameters.authority));
        } else {
            parameters.callback.onSuccess(result(parameters.scopes, account));
        }
    }

    @Override
    public void getCurrentAccountAsync(CurrentAccountCallback callback) {
        // Answers at once, never via onAccountChanged; the library answers later.
        callback.onAccountLoaded(account);
    }

    /** Like the library, delivers the outcome later on the main thread; fails with no account. */
    @Override
    public void signOut(SignOutCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                callback.onError(new MsalException("No account is signed in."));
                return;
            }
            account = null;
            callback.onSignOut();
        });
    }

    /** The token is a digest of the client id and the scopes. */
    private IAuthenticationResult result(List<String> scopes, IAccount signedIn) {
        String token;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                    (configuration.getClientId() + " " + String.join(" ", scopes)).getBytes(StandardCharsets.UTF_8));
            token = Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return new IAuthenticationResult() {
            @Override
            public String getAccessToken() {
                return token;
            }

            @Override
            public IAccount getAccount() {
                return signedIn;
            }
        };
    }
}
