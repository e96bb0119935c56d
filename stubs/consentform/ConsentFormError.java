// Stand-in for the user-consent SDK (not available here): the error that a consent request or form
// reports.
package consentform;

public class ConsentFormError {
    private final int errorCode;
    private final String errorMessage;

    public ConsentFormError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
