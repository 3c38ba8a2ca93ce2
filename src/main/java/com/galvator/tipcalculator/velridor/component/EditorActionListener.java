/*
 * Handles the keyboard action key for five kinds of text field, chosen by the type code. The
 * target is cast to the class that code expects, so a mismatched pair throws ClassCastException on
 * the first action. Types 0 to 2 copy the field's text into the target or run a search, then
 * report the action consumed when the text is non-empty. Type 3 and any other value react only to
 * done, go or search. Any other value also resets paging and starts an EventsFragmentTask on
 * FrameworkApplication.executor.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.galvator.libs.AppStorage;
import com.galvator.libs.FrameworkApplication;

import events.live.EventsFragment;
import events.live.EventsFragmentTask;
import events.live.LiveFragment;
import app.event.items.WhoItemHolder;
import views.SearchBarBinding;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final int type;
    public final Object target;

    public EditorActionListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean empty;
        // Codes: 0 is the event title, 1 search, 2 the WhoItemHolder name, 3 the LiveFragment
        // search bar, and anything else the EventsFragment search.
        switch (type) {
            case 0: {
                TipEventEditor tipEventEditor = (TipEventEditor) target;
                // AppStorage.hideKeyboard runs only for these action ids, but the title is stored for every action.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                    AppStorage.hideKeyboard(v);
                // Stored untrimmed, so a title made only of spaces is kept and counts as non-empty
                // below.
                tipEventEditor.EventTitle = v.getText().toString();
                empty = tipEventEditor.EventTitle.isEmpty();
                break;
            }

            case 1: {
                SearchController searchController = (SearchController) target;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                    AppStorage.hideKeyboard(v);
                // The query is trimmed only to test emptiness. searchController.search() runs for
                // every action id, so a blank field still searches but reports the action
                // unconsumed.
                String query = v.getText().toString().trim();
                searchController.search();
                empty = query.isEmpty();
                break;
            }

            case 2: {
                WhoItemHolder whoItemHolder = (WhoItemHolder) target;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_NONE ||
                        actionId == EditorInfo.IME_ACTION_UNSPECIFIED)
                    AppStorage.hideKeyboard(v);
                whoItemHolder.item.Name = v.getText().toString();
                empty = whoItemHolder.item.Name.isEmpty();
                break;
            }

            case 3: {
                LiveFragment liveFragment = (LiveFragment) target;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppStorage.hideKeyboard(v);
                    // Reads the search bar through the fragment's binding rather than v, and
                    // returns true only for non-blank text. No search is started here.
                    return !((SearchBarBinding) liveFragment.binding.secondary).editText
                            .getText().toString().trim().isEmpty();
                }
                // Other action ids neither hide the keyboard nor count as consumed.
                return false;
            }

            default: {
                EventsFragment eventsFragment = (EventsFragment) target;
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_GO ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AppStorage.hideKeyboard(v);
                    eventsFragment.query = eventsFragment.binding.searchBar.editText
                            .getText().toString().trim();
                    // Paging and loading state are reset before the task is submitted, so a new
                    // query starts again from page 1 at offset 0.
                    eventsFragment.page = 1;
                    eventsFragment.loading = true;
                    eventsFragment.offset = 0;
                    FrameworkApplication.executor.execute(new EventsFragmentTask(eventsFragment, 2));
                    return !eventsFragment.query.isEmpty();
                }
                return false;
            }
        }
        // True tells Android the action was consumed; here that means the stored or searched text
        // is non-empty.
        return !empty;
    }
}
