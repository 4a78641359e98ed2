/*
 * Taps each entry of AboutMeActivity's help list in turn. Each tap must start an AboutActivity
 * whose custom action bar shows that entry's title and whose WebView loads the intent's url extra.
 * The home button must then finish the page.
 */
package com.welvizo.feature.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvizo.BackendTest;
import com.welvizo.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class AboutJobsTest extends BackendTest {

    @Test
    public void eachHelpEntryOpensItsPageAndUpReturns() {
        AboutMeActivity aboutMe = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        ListView list = aboutMe.findViewById(R.id.listView);
        String[] titles = aboutMe.getResources().getStringArray(R.array.help_list);
        // The adapter must hold exactly one row per help_list entry.
        assertEquals(titles.length, list.getAdapter().getCount());

        for (int i = 0; i < titles.length; i++) {
            // getView builds a fresh row for position i, and the position doubles as the id.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            Intent intent = shadowOf(aboutMe).getNextStartedActivity();
            AboutActivity page = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

            assertEquals(titles[i], ((TextView) page.getActionBar().getCustomView()
                    .findViewById(R.id.actionbar_title)).getText().toString());
            assertEquals(intent.getStringExtra("url"),
                    shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            // A RoboMenuItem with android.R.id.home plays the part of the action bar's up arrow.
            page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            assertTrue(page.isFinishing());
        }
    }
}
