package com.renlerio.rehan.renlerio;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: launches the launcher Activity and prints the
 * names its list shows. The plain test run leaves it out; the README names the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setupActivity runs onCreate, so the list is filled before its names are read.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (String name : MainActivityTest.names((ListView) activity.findViewById(R.id.list), R.id.name)) {
            // One name per line, in the order the list shows them.
            System.out.println(name);
        }
    }
}
