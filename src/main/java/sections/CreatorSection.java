/*
 * Binds the event editor's creator section.
 */
package sections;

import android.widget.RadioButton;

import com.galvator.tipcalculator.velridor.component.TipEventEditor;
import com.galvator.tipcalculator.velridor.object.TipCreatorInfo;
import com.galvator.tipcalculator.ui.ScreenViews;

/**
 * Binds the editor's creator section (kind 24): Q marks the user as creator, R the event's own
 * creator, S shows the name. creator is the snapshot taken when the form was set up.
 */
public final class CreatorSection {
    public final int kind;
    public Object binding;
    public Object owner;
    public TipCreatorInfo creator;

    public CreatorSection(int kind) {
        this.kind = kind;
    }

    /**
     * Sets both radio buttons from the editor's current answers. binding must be a ScreenViews and
     * owner a TipEventEditor, and both must be set before this call because the constructor leaves
     * them null. creator and S are not touched.
     */
    public final void refreshCreator() {
        TipEventEditor editor = (TipEventEditor) owner;
        ((RadioButton) ((ScreenViews) binding).Q).setChecked(editor.isCreator());
        ((RadioButton) ((ScreenViews) binding).R).setChecked(editor.isNotCreator());
    }
}
