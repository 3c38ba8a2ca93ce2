/*
 * Handles a click on one of two creator choices in a CreatorSection by writing a creator id and
 * name into the TipEventEditor that owns the section. Choice 0 reads the view in binding field R
 * and takes the creator from the section or from the editor's user, depending on the editor's
 * state. Any other choice reads field Q and always takes the user. Either way it then calls
 * refreshCreator and copies the editor's CreatorName into text field S, even when the button was
 * not checked.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.galvator.tipcalculator.ui.ScreenViews;
import com.galvator.tipcalculator.velridor.object.TipCreatorInfo;
import com.galvator.tipcalculator.ui.user.UserInfo;

import sections.CreatorSection;

public final class CreatorChoiceClickListener implements View.OnClickListener
{
    public final int choice;
    public final CreatorSection binder;

    public CreatorChoiceClickListener(CreatorSection binder, int choice)
    {
        this.choice = choice;
        this.binder = binder;
    }

    @Override
    public final void onClick(View v)
    {
        switch (choice)
        {
            case 0:
            {
                if (((RadioButton) ((ScreenViews) binder.binding).R).isChecked())
                {
                    TipEventEditor presenter = (TipEventEditor) binder.owner;
                    // When neither isNotCreator nor isCreator is true, CreatorId and CreatorName
                    // keep their earlier values.
                    if (presenter.isNotCreator())
                    {
                        TipCreatorInfo creator = binder.creator;
                        presenter.CreatorId = creator.Id;
                        presenter.CreatorName = creator.Name;
                    }
                    else if (presenter.isCreator())
                    {
                        UserInfo user = presenter.user;
                        presenter.CreatorId = user.Id;
                        presenter.CreatorName = user.Name;
                    }
                }
                binder.refreshCreator();
                ((EditText) ((ScreenViews) binder.binding).S).setText(((TipEventEditor) binder.owner).CreatorName);
                break;
            }
            default:
            {
                if (((RadioButton) ((ScreenViews) binder.binding).Q).isChecked())
                {
                    TipEventEditor presenter = (TipEventEditor) binder.owner;
                    UserInfo user = presenter.user;
                    presenter.CreatorId = user.Id;
                    presenter.CreatorName = user.Name;
                }
                binder.refreshCreator();
                ((EditText) ((ScreenViews) binder.binding).S).setText(((TipEventEditor) binder.owner).CreatorName);

                break;
            }
        }
    }
}
