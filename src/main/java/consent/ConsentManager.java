package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Single instance per process; the context given on the first getInstance call is the one used for
 * good.
 */
public final class ConsentManager {

  /**
   * Объект с информацией о согласии, используемый для отправки запросов
   * для обновления информации о согласии пользователя.
   */
  private final ConsentInformation consentInfo;

  private static ConsentManager instance;

  private ConsentManager(Context context) {
    consentInfo = UserMessagingPlatform.getConsentInformation(context);
  }

  /**
   * Not synchronized, so concurrent first calls could each build an instance.
   */
  public static ConsentManager getInstance(Context context) {
    if (instance == null) {
      instance = new ConsentManager(context);
    }

    return instance;
  }

  /**
   * Вспомогательный метод для вызова обратного вызова, когда форма загружена.
   *
   * @param listener обработчик обратного вызова
   * @param formError ошибка, возвращаемая при загрузке формы
   */
  private static void notifyFormLoaded(
      ConsentCallback listener,
      FormError formError) {
    listener.onComplete(formError);
  }

  /**
   * Вспомогательный метод для загрузки формы согласия.
   *
   * @param activity текущая активность
   * @param listener обработчик обратного вызова
   */
  private static void loadForm(
      Activity activity,
      ConsentCallback listener) {
    // The callback gets the error from loading the form; the success and failure paths both end in
    // listener.onComplete.
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
        formError -> notifyFormLoaded(listener, formError)
    );
  }

  /**
   * Вспомогательный метод для вызова обратного вызова, когда обновление информации о согласии не удалось.
   *
   * @param listener обработчик обратного вызова
   * @param formError ошибка, переданная методом requestConsentInfoUpdate
   */
  private static void notifyUpdateFailed(
      ConsentCallback listener,
      FormError formError) {
    listener.onComplete(formError);
  }

  /**
   * Reads the state from the last completed update; call it after requestConsent reports back.
   */
  public boolean canRequestAds() {
    return consentInfo.canRequestAds();
  }

  /**
   * Запросить информацию о согласии пользователя.
   *
   * @param activity текущая активность
   * @param listener обработчик обратного вызова
   */
  public void requestConsent(
      Activity activity,
      ConsentCallback listener) {

    // The builder is given the literal "TEST-DEVICE-HASHED-ID" as its one argument.
    ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
        .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID")
        .build();

    ConsentRequestParameters consentConfiguration = new ConsentRequestParameters.Builder()
        .setConsentDebugSettings(debugSettings)
        .build();

    // A successful update goes on to load the form, and only then is the listener called; a failed
    // update calls the listener at once with that error.
    consentInfo.requestConsentInfoUpdate(
        activity,
        consentConfiguration,
        () -> ConsentManager.loadForm(activity, listener),
        formError -> ConsentManager.notifyUpdateFailed(listener, formError)
    );
  }

  public interface ConsentCallback {
    void onComplete(FormError formError);
  }
}
