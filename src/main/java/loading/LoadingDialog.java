package loading;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zaldevan.net.translation.R;

/**
 * The busy dialog shown while a translation or a speech file is fetched: a spinner and a text in
 * the given colour.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String text, int colorRes) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_loading);
        // Back and outside touches can't close it, so whoever shows it must dismiss it.
        setCancelable(false);
        TextView textView = (TextView) findViewById(R.id.tv_loading);
        textView.setText(text);
        // colorRes is a color resource id, not a color value.
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
