/*
 * Handles taps on the navigation menu, chosen by type code, and mostly records a b2_2 screen event
 * before acting. Most actions close the menu through the owner, but the header (0), login (1) and
 * logout (2) leave it open. The list entries open the SyncStatusPanel and press its cloud or local
 * button programmatically, so the panel's own click handling picks the list.
 */
package com.galvator.tipcalculator.velridor.component;

import android.view.View;

import com.google.common.collect.b2_2;
import com.galvator.libs.FrameworkApplication;
import com.galvator.tipcalculator.velridor.TipsCalculatorSettingsActivity;

import auth.AuthCallback;
import creator.NavigationHooks;
import ads.overlay.NavigationMenuPresenter;

public final class MenuClickListener implements View.OnClickListener {

    public final NavigationMenuPresenter owner;
    public final int type;

    public MenuClickListener(NavigationMenuPresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // Codes: 0 header, 1 login, 2 logout, 3 new event, 4 info, 5 cloud list, 6 local list, 7
        // share app. Any other value opens settings.
        switch (type) {
            case 0:
                b2_2.logScreenEvent("tap_menu_header", "menu");
                FrameworkApplication.openActivity(TipsCalculatorSettingsActivity.class);
                break;
            // Login and logout leave the menu open; with no logout handler set, only the b2_2 call
            // happens.
            case 1: {
                b2_2.logScreenEvent("login", "menu");
                // Login and logout both go through the same logoutHandler field.
                AuthCallback authCallback = owner.logoutHandler;
                if (authCallback != null) {
                    authCallback.login();
                }
                break;
            }
            case 2: {
                b2_2.logScreenEvent("logout", "menu");
                AuthCallback authCallback = owner.logoutHandler;
                if (authCallback != null) {
                    authCallback.logout();
                }
                break;
            }
            case 3: {
                b2_2.logScreenEvent("create_event_from_menu", "menu");
                // The menu is closed before the creator is called, so a null creator just leaves
                // the menu closed.
                owner.closeMenu();
                NavigationHooks eventCreator = (NavigationHooks) owner.eventCreator;
                if (eventCreator != null) {
                    eventCreator.createNewEvent();
                }
                break;
            }
            case 4: {
                // Same as code 3, but with no logged event and openWithInfo instead.
                owner.closeMenu();
                NavigationHooks eventCreator = (NavigationHooks) owner.eventCreator;
                if (eventCreator != null) {
                    eventCreator.openWithInfo();
                }
                break;
            }
            case 5: {
                SyncStatusPanel panel = (SyncStatusPanel) owner.eventListPanel;
                panel.show();
                // performClick fires the button's click listener as a real tap would.
                panel.binding.cloudButton.performClick();
                owner.closeMenu();
                // Logged after the menu closes, unlike the earlier cases.
                b2_2.logScreenEvent("show_list_cloud", "menu");
                break;
            }
            case 6: {
                SyncStatusPanel panel = (SyncStatusPanel) owner.eventListPanel;
                panel.show();
                panel.binding.localButton.performClick();
                owner.closeMenu();
                b2_2.logScreenEvent("show_list_local", "menu");
                break;
            }
            case 7:
                b2_2.logScreenEvent("share_app", "menu");
                b2_2.shareApp();
                owner.closeMenu();
                break;
            default:
                b2_2.logScreenEvent("open_settings", "menu");
                FrameworkApplication.openActivity(TipsCalculatorSettingsActivity.class);
                owner.closeMenu();
        }
    }
}
