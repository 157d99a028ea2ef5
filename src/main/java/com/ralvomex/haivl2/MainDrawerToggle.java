package com.ralvomex.haivl2;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps the menu in step with the drawer: opening it shows the current login state.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity activity;

    MainDrawerToggle(MainActivity activity, Activity drawerActivity, DrawerLayout drawerLayout, int drawerImageRes,
                     int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(drawerActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        activity.menuFragment.updateProfileView();
    }
}
