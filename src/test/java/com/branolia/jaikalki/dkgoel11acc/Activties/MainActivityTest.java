/*
 * Starts the launcher activity under Robolectric and checks the home screen: the action bar title
 * and the four topic rows in order. It then detaches and reattaches the home fragment and checks
 * that the rebuilt list still holds the four items rather than a duplicated set.
 */
package com.branolia.jaikalki.dkgoel11acc.Activties;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeWithItsFourTopics() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper so the fragment and its adapter are in place
        // before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rec_bookmarked);
        // A RecyclerView binds no children until it is measured and laid out. A 1080 by 4000 box
        // is tall enough to bind all four rows, so getChildCount matches the rows shown.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);

        assertEquals("Home", activity.getSupportActionBar().getTitle());
        String[] topics = {"Accountancy Study Material", "DK Goel Solutions",
                "(NCERT) Financial Accounting-I [2023-24]", "(NCERT) Accountancy-II [2023-24]"};
        assertEquals(topics.length, list.getChildCount());
        for (int i = 0; i < topics.length; i++) {
            assertEquals(topics[i], ((TextView) list.getChildAt(i).findViewById(R.id.topic_title)).getText().toString());
        }

        // The same home fragment builds its view again: still the four topics, once each.
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Detach and then attach tear down the fragment's view and build it again on the same
        // fragment instance. Each commitNow applies at once, so the lookup below sees the new
        // view.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Counting adapter items rather than laid-out children checks the data itself: a list
        // filled a second time on top of the first would give eight.
        assertEquals(topics.length, ((RecyclerView) activity.findViewById(R.id.rec_bookmarked)).getAdapter().getItemCount());
    }
}
