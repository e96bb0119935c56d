// Stand-in for the user-consent SDK (not available here): the form error under the name that
// ConsentManager uses; it is the same error as consentform.ConsentFormError.
package c;

import consentform.ConsentFormError;

public class e_2 extends ConsentFormError {
    public e_2(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
