// Stand-in for the user-consent SDK (not available here): debug settings, built by a_3.
package c;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    final List<String> testDeviceIds;

    a_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_3 {
        private final List<String> testDeviceIds = new ArrayList<>();

        public a_3(Context context) {
        }

        /** Adds a test device id. */
        public a_3 a(String testDeviceId) {
            testDeviceIds.add(testDeviceId);
            return this;
        }

        /** Builds the settings. */
        public a_2 b() {
            return new a_2(testDeviceIds);
        }
    }
}
