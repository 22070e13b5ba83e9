/*
 * Application entry point. onCreate injects the token stores and the API service into this object,
 * then fires one asynchronous refresh call, and only a successful reply updates both tokens.
 */
package marketplace.x.cod;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import javax.inject.Inject;

import marketplace.x.cod.data.remot.ApiDataService;
import marketplace.x.cod.login.manager.TokenManager;
import marketplace.x.cod.login.manager.TokenStorage;
import marketplace.x.cod.login.model.AuthResponse;
import marketplace.x.cod.login.model.RefreshTokenRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds the Hilt component and, at start, trades a stored refresh token for new tokens, so a
 * restarted app is logged in. The fields stay package-visible for MyApplication_MembersInjector.
 */
public class MyApplication extends Application implements GeneratedComponentManagerHolder {
  @Inject TokenStorage tokenStorage;

  @Inject TokenManager tokenManager;

  @Inject ApiDataService apiAuthServices;

  /**
   * The supplier runs only on the first generatedComponent() call, which onCreate makes before
   * anything else.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMyApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(this);
    // Injection comes first, so tokenStorage, tokenManager and apiAuthServices are set before
    // refreshSession reads them.
    super.onCreate();
    refreshSession();
  }

  private void refreshSession() {
    String refreshToken = tokenStorage.getRefreshToken();
    // With no stored refresh token there is no session to restore, so no request is sent.
    if (refreshToken == null || refreshToken.isEmpty()) {
      return;
    }
    // enqueue returns at once, and on Android Retrofit delivers the callback on the main thread,
    // so onCreate never waits for the network.
    apiAuthServices.refreshToken(new RefreshTokenRequest(refreshToken)).enqueue(new Callback<AuthResponse>() {
      @Override
      public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        AuthResponse body = response.body();
        // Tokens change only when the HTTP status, the presence of a body and the body's success
        // flag all pass; otherwise both stay as they were.
        if (response.isSuccessful() && body != null && body.getSuccess()) {
          tokenManager.setAccessToken(body.getData().getToken());
          tokenStorage.saveRefreshToken(body.getData().getRefresh_token());
        }
      }

      // Network failures are ignored, so the stored refresh token stays for the next start.
      @Override
      public void onFailure(Call<AuthResponse> call, Throwable t) {
      }
    });
  }
}
