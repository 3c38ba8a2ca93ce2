// Stands in for Material TabLayout: a row of tab labels, one selected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public static final class Tab {
        TabLayout parent;
        TextView view;
        CharSequence text;
        int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }

        public Tab setText(int resId) {
            return setText(parent.getResources().getText(resId));
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    final ArrayList<Tab> tabs = new ArrayList<>();
    final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tab.view.setPadding(pad, pad, pad, pad);
        tab.view.setOnClickListener(v -> selectTab(tab));
        return tab;
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        if (tab.text != null) tab.view.setText(tab.text);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // Selects the new tab whenever none is selected, unlike Material, which selects only the
        // first tab added.
        if (selected == null) selectTab(tab);
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void selectTab(Tab tab) {
        Tab old = selected;
        selected = tab;
        for (Tab t : tabs) t.view.setSelected(t == tab);
        // Each listener gets both calls before the next one, unlike Material, which sends every
        // unselected call first.
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            // Selecting null with nothing selected calls onTabReselected(null), unlike Material,
            // which calls no listener then.
            if (old == tab) {
                l.onTabReselected(tab);
            } else {
                if (old != null) l.onTabUnselected(old);
                if (tab != null) l.onTabSelected(tab);
            }
        }
    }
}
