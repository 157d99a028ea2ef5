package com.ralvomex.haivl2;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Keeps the menu in step with the drawer: opening it shows the current login state.
 */
class MainDrawerToggle extends ActionBarDrawerToggle {
    final MainActivity v;

    MainDrawerToggle(MainActivity v, Activity activity, DrawerLayout drawerLayout, int drawerImageRes,
                     int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.v = v;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        v.menuFragment.updateProfileView();
    }
}
