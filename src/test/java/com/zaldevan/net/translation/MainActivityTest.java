package com.zaldevan.net.translation;

import android.view.View;
import android.widget.TextView;

import com.zaldevan.net.translation.util.TranslationDatabase;
import com.zaldevan.net.translation.util.TranslationRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void translatesAndWritesHistory() throws Exception {
        MainActivity main = Screens.openMain();
        Screens.translate(main, "Good morning. Thank you.");

        assertEquals(View.VISIBLE, main.findViewById(R.id.resultLayout).getVisibility());
        assertEquals("早上好。谢谢。", ((TextView) main.findViewById(R.id.resultText)).getText().toString());
        List<TranslationRecord> rows = TranslationDatabase.queryRecords(0);
        assertEquals(1, rows.size());
        assertEquals("Good morning. Thank you.", rows.get(0).getS_lan());
        assertEquals("0", rows.get(0).getT_type());
    }
}
