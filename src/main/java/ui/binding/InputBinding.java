/*
 * bind casts the panel to DragToClose and keeps it as dragToClose, searchPanel and emptyView, then
 * finds its children by id. queryInput shares searchInput, resultList shares cloudList, and
 * localTab is the local list itself.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.davidmiguel.dragtoclose.DragToClose;
import com.galvator.tipcalculator.R;

/**
 * The home search panel. The panel itself is dragToClose, searchPanel and emptyView; searchInput
 * and queryInput are its one query field; resultList is the cloud list it pages.
 */
public final class InputBinding {
    public DragToClose dragToClose, searchPanel;
    public View emptyView, closeButton, clearButton, firstTab, secondTab;
    public EditText searchInput, queryInput;
    public RecyclerView localList, cloudList, resultList;
    public ContentLoadingProgressBar progress;
    public View localTab;
    public TextView resultLabel;

    public static InputBinding bind(View view) {
        InputBinding binding = new InputBinding();
        // A panel that is not a DragToClose throws ClassCastException. A null panel gets past the
        // cast but fails at the first findViewById.
        binding.dragToClose = binding.searchPanel = (DragToClose) view;
        binding.emptyView = view;
        // closeButton and clearButton are the cloudTab and localTab views; firstTab and secondTab
        // are the search and reset buttons.
        binding.closeButton = view.findViewById(R.id.cloudTab);
        binding.clearButton = view.findViewById(R.id.localTab);
        binding.firstTab = view.findViewById(R.id.searchButton);
        binding.secondTab = view.findViewById(R.id.resetButton);
        binding.searchInput = binding.queryInput = view.findViewById(R.id.searchInput);
        binding.localList = view.findViewById(R.id.localList);
        binding.cloudList = binding.resultList = view.findViewById(R.id.cloudList);
        binding.localTab = binding.localList;
        binding.progress = view.findViewById(R.id.searchProgress);
        binding.resultLabel = view.findViewById(R.id.resultLabel);
        return binding;
    }
}
