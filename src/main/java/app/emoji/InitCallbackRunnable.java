/*
 * Delivers an emoji initialization outcome to a list of callbacks when run. Mode 0 treats entries
 * as EditTextInitCallbacks and does text work only on result code 1. Mode 1 treats entries as
 * InitListeners, calling onInitialized for code 1 and onFailed with the stored error for any other
 * code.
 */
package app.emoji;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import emojiinit.InitListener;

import emojitext.EditTextInitCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class InitCallbackRunnable implements Runnable {
    public final Throwable error;
    public final ArrayList callbacks;
    public final int resultCode;
    public int mode;

    /**
     * Any mode other than 1 becomes 0, so this constructor only chooses between the two run
     * branches.
     */
    public InitCallbackRunnable(int resultCode, int mode, ArrayList callbacks) {
        this(callbacks, resultCode, null, mode == 1 ? 1 : 0);
    }

    public InitCallbackRunnable(EditTextInitCallback callback, int resultCode) {
        // Wraps a single EditText callback in a list and uses mode 0.
        this((List) Arrays.asList(callback), resultCode, null, 0);
    }

    public InitCallbackRunnable(InitListener listener, int resultCode) {
        // A null listener fails at once with the message given; a single listener uses mode 1.
        this((List) Arrays.asList(Objects.requireNonNull(listener, "initCallback cannot be null")), resultCode, null, 1);
    }

    /**
     * The list is copied, so later changes by the caller do not alter who is called. A null list
     * throws NullPointerException in either mode.
     */
    public InitCallbackRunnable(List list, int resultCode, Throwable th, int mode) {
        this.mode = mode;
        if (mode == 1) {
            if (list != null) {
                this.callbacks = new ArrayList(list);
                this.resultCode = resultCode;
                this.error = th;
                return;
            }
            throw new NullPointerException("initCallbacks cannot be null");
        } else if (list != null) {
            this.callbacks = new ArrayList(list);
            this.resultCode = resultCode;
            this.error = th;
        } else {
            throw new NullPointerException("initCallbacks cannot be null");
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                int size = callbacks.size();
                int i = 0;
                // For any code other than 1, mode 0 touches each entry but does no text work.
                if (this.resultCode != 1) {
                    while (i < size) {
                        ((EditTextInitCallback) callbacks.get(i)).getClass();
                        i++;
                    }
                    return;
                }
                while (i < size) {
                    EditTextInitCallback callback = (EditTextInitCallback) callbacks.get(i);
                    EditText editText = callback.editTextRef.get();
                    // Callbacks whose EditText has been collected or is no longer attached are
                    // skipped.
                    if (editText != null && editText.isAttachedToWindow()) {
                        Editable editableText = editText.getEditableText();
                        int selectionStart = Selection.getSelectionStart(editableText);
                        int selectionEnd = Selection.getSelectionEnd(editableText);
                        EditorTask editorTask = EditorTask.getInstance();
                        int length;
                        if (editableText == null) {
                            length = 0;
                        } else {
                            editorTask.getClass();
                            length = editableText.length();
                        }
                        // Reprocesses the whole text, from 0 to length, with Integer.MAX_VALUE as
                        // the count limit, so no emoji is left out because of a cap.
                        editorTask.process(0, length, editableText, Integer.MAX_VALUE, 0);
                        // Processing may move the selection, so it is restored from the values
                        // captured before. Selection returns -1 for a missing end, and if only one
                        // end was valid the cursor collapses there.
                        if (selectionStart >= 0 && selectionEnd >= 0) {
                            Selection.setSelection(editableText, selectionStart, selectionEnd);
                        } else if (selectionStart >= 0) {
                            Selection.setSelection(editableText, selectionStart);
                        } else if (selectionEnd >= 0) {
                            Selection.setSelection(editableText, selectionEnd);
                        }
                    }
                    i++;
                }
                return;
            // Every mode other than 0 takes the listener branch.
            default:
                int size2 = callbacks.size();
                int j = 0;
                if (this.resultCode != 1) {
                    while (j < size2) {
                        ((InitListener) callbacks.get(j)).onFailed(this.error);
                        j++;
                    }
                    return;
                }
                while (j < size2) {
                    ((InitListener) callbacks.get(j)).onInitialized();
                    j++;
                }
                return;
        }
    }
}
