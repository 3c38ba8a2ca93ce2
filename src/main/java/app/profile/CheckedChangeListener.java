/*
 * Saves a compound button's new checked state as a boolean preference, and the type given to the
 * constructor selects the key, with 0 writing "bbfusertext".
 */
package app.profile;

import android.widget.CompoundButton;

import prefs.CommonUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;

    public CheckedChangeListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.type) {
            case 0: {
                // touches ProfileOthersTipsFragment so its class is initialised
                CommonUtils.saveBoolean(isChecked, "bbfusertext");
                return;
            }
            // Every other type, negative values included, writes "bbfusertextbyevent" instead.
            default: {
                CommonUtils.saveBoolean(isChecked, "bbfusertextbyevent");
                return;
            }
        }
    }
}
