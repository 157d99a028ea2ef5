/*
 * Checks the drawer's links to other apps, which depend on config data fetched by an earlier
 * launch. The first launch shows no entries and waits for the app id to arrive. The second launch
 * shows the entries and the test follows each kind of link: the promote page, a store listing, and
 * an installed app.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import support.Wait;

public class MoreAppsTest extends LaunchTest {

    @Test
    public void configuredEntriesOpenThePromotePageAndTheOtherApps() throws Exception {
        restart();
        ViewGroup others = (ViewGroup) main.findViewById(R.id.other_app_holder);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.go_more_apps).getVisibility());
        assertEquals(0, others.getChildCount());
        // The second restart depends on the app id that this first launch fetched and stored.
        Wait.until(() -> !AppConfig.getInstance().getAppId().equals(""));

        restart();
        others = (ViewGroup) main.findViewById(R.id.other_app_holder);
        assertEquals(View.VISIBLE, main.findViewById(R.id.go_more_apps).getVisibility());
        click(main, R.id.go_more_apps);
        Intent intent = nextStarted(main);
        PromoteView promote = open(PromoteView.class, intent);
        assertEquals("http://api.photosite.example/promote", shadowOf(promote.webView).getLastLoadedUrl());

        // Three other apps are configured. The first one opens its store listing, and the second
        // is launched directly once the package manager reports an activity for it that carries a
        // launcher intent filter.
        assertEquals(3, others.getChildCount());
        assertEquals("Đố vui cực hay", ((TextView) others.getChildAt(0)).getText().toString());
        others.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.game", nextStarted(main).getDataString());

        ComponentName jokes = new ComponentName("com.example.jokes", "com.example.jokes.Main");
        ShadowPackageManager packages = shadowOf(main.getPackageManager());
        packages.addActivityIfNotPresent(jokes);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(jokes, launcher);
        others.getChildAt(1).performClick();
        assertEquals(jokes, nextStarted(main).getComponent());
    }
}
