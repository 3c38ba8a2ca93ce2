// Stand-in for androidx.emoji2 EmojiInputFilter.InitCallbackImpl (holds its EditText).
package emojitext;

import android.widget.EditText;

import java.lang.ref.WeakReference;

public class EditTextInitCallback {
    public final WeakReference<EditText> editTextRef;

    public EditTextInitCallback(EditText editText) {
        this.editTextRef = new WeakReference<EditText>(editText);
    }
}
