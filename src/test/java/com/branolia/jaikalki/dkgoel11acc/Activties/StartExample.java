/*
 * Prints the home screen instead of asserting: the action bar title, then for each bound topic row
 * its title and, in parentheses, its description. It uses the same launch, idle and layout steps
 * as MainActivityTest.
 */
package com.branolia.jaikalki.dkgoel11acc.Activties;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branolia.jaikalki.dkgoel11acc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: launches MainActivity, the launcher activity, under Robolectric and prints what the
 * home screen shows (README: mvn -q test -Dtest=StartExample).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void showHomeScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the work posted to the main looper run, so the home list has its adapter before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rec_bookmarked);
        list.measure(0, 0);
        // Only rows that fall inside the 1080 by 4000 area become children, so the loop prints the
        // rows that fit there.
        list.layout(0, 0, 1080, 4000);

        // String.valueOf prints "null" instead of failing when no title is set.
        String title = String.valueOf(activity.getSupportActionBar().getTitle());
        System.out.println(title);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView topic = list.getChildAt(i).findViewById(R.id.topic_title);
            TextView description = list.getChildAt(i).findViewById(R.id.top_description);
            System.out.println("  " + topic.getText() + "  (" + description.getText() + ")");
        }
    }
}
