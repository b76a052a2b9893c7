/*
 * Checks the start-up screen. With permission granted it seeds the 30-day exercise table and hands
 * over to the main activity, finishing itself. With permission denied it finishes without ever
 * creating the exercise helper.
 */
package weldator.com;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weldator.com.Database.ModelMaster.ModelExercise;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    @Test
    public void grantedSeedsAndOpensMain() throws Exception {
        CheckPermission start = AppHost.startApp(true);
        assertTrue(AppHost.app() instanceof ActivityHandler);
        AppHost.open(MainActivity.class);
        assertTrue(start.isFinishing());
        // Days 1-30, five exercises a day, seven on days 29 and 30, none on the rest days.
        assertEquals(134, start.functionExercise.getModelList().size());
        for (int day = 1; day <= 30; day++) {
            ArrayList<ModelExercise> list = start.functionExercise.getModelListByIndexDay(day);
            // Multiples of 7 expect 0, days from 29 on expect 7 and the rest 5; every seeded
            // exercise starts with active 0.
            int expected = day % 7 == 0 ? 0 : day >= 29 ? 7 : 5;
            assertEquals("day " + day, expected, list.size());
            for (ModelExercise e : list) {
                assertEquals(0, e.getActive());
            }
        }
        // Day 16's first exercise is a plank of 40 seconds.
        ModelExercise plank = start.functionExercise.getModelListByIndexDay(16).get(0);
        assertEquals("plank", plank.getKeyName());
        assertEquals(40, plank.getTime());
    }

    @Test
    public void deniedClosesTheScreen() throws Exception {
        CheckPermission start = AppHost.startApp(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        // A null functionExercise shows the denied path never created the exercise helper.
        assertNull(start.functionExercise);
    }
}
