package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/** Stands in for the androidx.databinding runtime's stock TextView adapter. */
public class TextViewBindingAdapter {

    /** Sets the text unless it is unchanged; null shows as empty. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
