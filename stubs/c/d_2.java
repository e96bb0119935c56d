// Stand-in for the user-consent SDK (not available here): the parameters of a consent request,
// built by d_2.a_2.
package c;

public class d_2 {
    final c.a_2 debugSettings;

    d_2(c.a_2 debugSettings) {
        this.debugSettings = debugSettings;
    }

    public static class a_2 {
        private c.a_2 debugSettings;

        /** Sets the debug settings. */
        public a_2 b(c.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        /** Builds the parameters. */
        public d_2 a() {
            return new d_2(debugSettings);
        }
    }
}
