// Stands in for Material BottomNavigationView: one button per item of its app:menu; a tap selects the item and tells the listener its index.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import selection.OnItemSelectedListener;

public class BottomNavigationView extends LinearLayout {
    final Menu menu;
    OnItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        // Makes a button for any number of items, unlike Material, which throws beyond five.
        for (int k = 0; k < menu.size(); k++) {
            final int index = k;
            TextView button = new TextView(context);
            button.setText(menu.getItem(k).getTitle());
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(v -> select(index));
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        if (menu.size() > 0) menu.getItem(0).setChecked(true);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    void select(int index) {
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).setSelected(k == index);
        menu.getItem(index).setChecked(true);
        // The item is selected before and regardless of the listener, unlike Material, where a
        // listener returning false cancels the selection.
        if (listener != null) listener.onItemSelected(index);
    }
}
