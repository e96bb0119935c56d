package consent;

import android.app.Activity;
import android.content.Context;

import c.c_2;
import c.e_2;
import c.f_2;

/**
 * Single instance per process; the context given on the first getInstance call is the one used for
 * good.
 */
public final class ConsentManager {

  /**
   * Объект с информацией о согласии, используемый для отправки запросов
   * для обновления информации о согласии пользователя.
   */
  private final c_2 consentInfo;

  private static ConsentManager instance;

  private ConsentManager(Context context) {
    consentInfo = f_2.a(context);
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
      e_2 formError) {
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
    f_2.b(activity,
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
      e_2 formError) {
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
    c.a_2 params = new c.a_2.a_3(activity)
        .a("TEST-DEVICE-HASHED-ID")
        .b();

    c.d_2 consentConfiguration = new c.d_2.a_2()
        .b(params)
        .a();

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
    void onComplete(e_2 formError);
  }
}
