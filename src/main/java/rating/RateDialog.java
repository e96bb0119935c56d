package rating;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.zaldevan.net.translation.R;
import com.zaldevan.net.translation.util.PrefsStore;

/**
 * Asks the user to rate the app: a short message, a rate button and a cancel button. What the
 * buttons do is up to the caller.
 */
public class RateDialog extends Dialog {

    public interface RateClickListener {
        void onRate();
    }

    public interface CancelClickListener {
        void onCancel();
    }

    public RateDialog(Context context, PrefsStore prefs) {
        super(context, R.style.rateDialog);
        // R.id.rate and R.id.no must exist in this layout, or the setters below cast null and
        // crash on setText.
        setContentView(R.layout.rate_layout);
    }

    /**
     * Returns this, so both buttons can be set in one chain.
     */
    public RateDialog setRateButton(String text, RateClickListener listener) {
        Button button = (Button) findViewById(R.id.rate);
        button.setText(text);
        // A click never closes the dialog here; the listener must dismiss it.
        button.setOnClickListener(v -> listener.onRate());
        return this;
    }

    public RateDialog setCancelButton(String text, CancelClickListener listener) {
        Button button = (Button) findViewById(R.id.no);
        button.setText(text);
        button.setOnClickListener(v -> listener.onCancel());
        return this;
    }
}
