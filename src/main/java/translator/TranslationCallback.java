package translator;

/**
 * Receives a translation on the main thread; "" when there is none.
 */
public interface TranslationCallback {
    /**
     * A missing translation arrives as an empty string, so test for that before showing or storing
     * result.
     */
    void onTranslated(String result);
}
