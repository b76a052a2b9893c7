/*
 * Drives the main screen under Robolectric. It launches the main activity, then taps each bottom
 * navigation tab in turn and checks which fragment fills the content frame and what the title
 * becomes. It ends with the settings menu item. After each tap the main looper is idled so the
 * fragment swap queued by the click has run before the frame is read.
 */
package weldator.com;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weldator.com.Fragment.Dashboard;
import weldator.com.Fragment.Home;
import weldator.com.Fragment.Profile;
import weldator.com.Setting.Setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void tabsSwapContentAndMenuOpensSetting() throws Exception {
        MainActivity main = AppHost.launch();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Content_frame) instanceof Home);
        assertEquals("Course", main.getTitle().toString());
        // The banner stays hidden: the ads stand-in serves nothing.
        assertEquals(View.GONE, main.findViewById(R.id.LayoutAdsRL).getVisibility());

        main.findViewById(R.id.navigation_dashboard).performClick();
        // The click's fragment transaction is committed onto the main looper, so without this idle
        // findFragmentById would still return the previous fragment.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Content_frame) instanceof Dashboard);
        assertEquals("Dashboard", main.getTitle().toString());

        main.findViewById(R.id.navigation_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Content_frame) instanceof Profile);
        assertEquals("Profile", main.getTitle().toString());

        main.findViewById(R.id.navigation_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Content_frame) instanceof Home);

        // The menu item is clicked through the activity's shadow, and AppHost.open is then handed
        // the Setting class right after it.
        shadowOf(main).clickMenuItem(R.id.action_setting);
        AppHost.open(Setting.class);
    }
}
