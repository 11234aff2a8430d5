/*
 * Covers both launcher paths, chosen by the FIST_IN flag in the no-user preferences, which reads
 * as true while unset. On a first start the launcher finishes and starts FirstInActivity, whose
 * button clears the flag and moves on to MainActivity. With the flag false, the launcher stays
 * open and its tabs switch the search card and the tab bar.
 */
package com.lorrito.huatuan.core.ui;

import android.app.Activity;
import android.content.Intent;

import com.lorrito.huatuan.AppTest;
import com.lorrito.huatuan.R;
import com.lorrito.huatuan.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    private static Activity launchLauncher() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launch(launch);
    }

    @Test
    public void firstStartShowsTheGuideThenTheMainScreen() {
        Activity main = launchLauncher();
        assertTrue(main.isFinishing());
        Intent guide = shadowOf(main).getNextStartedActivity();
        assertEquals(FirstInActivity.class.getName(), guide.getComponent().getClassName());

        Activity first = launch(guide);
        click(first, R.id.btn_ljty);
        // The default passed is true, so reading false proves the click wrote the flag.
        assertFalse(SPUtils.noUserInstance().getBoolean("FIST_IN", true));
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
    }

    @Test
    public void laterStartShowsTheMainScreen() {
        // Presetting the flag skips the guide, so the launcher itself stays as the main screen.
        SPUtils.noUserInstance().put("FIST_IN", false);
        Activity main = launchLauncher();
        assertFalse(main.isFinishing());
        assertTrue(main.findViewById(R.id.tv_tab_me).isShown());

        assertTrue(main.findViewById(R.id.tv_tab_shop).isSelected());
        assertTrue(main.findViewById(R.id.cv_search).isShown());
        click(main, R.id.tv_tab_message);
        assertTrue(main.findViewById(R.id.tv_tab_message).isSelected());
        assertTrue(main.findViewById(R.id.tab_bar).isShown());
        assertFalse(main.findViewById(R.id.cv_search).isShown());
        // The me tab hides the tab bar, while the message tab keeps it and hides only the search
        // card.
        click(main, R.id.tv_tab_me);
        assertTrue(main.findViewById(R.id.tv_tab_me).isSelected());
        assertFalse(main.findViewById(R.id.tab_bar).isShown());
        click(main, R.id.tv_tab_shop);
        assertTrue(main.findViewById(R.id.cv_search).isShown());
        assertFalse(main.findViewById(R.id.tv_tab_me).isSelected());
    }
}
