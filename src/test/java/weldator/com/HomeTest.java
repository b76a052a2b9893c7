/*
 * Tests the course tab of MainActivity: the overall percent, the workout count and time, each day
 * card's state, and what tapping a card does. finish marks exercises done through functionExercise
 * before the tab is shown. showCourse switches to the tab and lays it out, and day returns a bound
 * card by its day number.
 */
package weldator.com;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelExercise;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Marks the first done exercises of a day finished, as a workout would. */
    static void finish(MainActivity main, int day, int done) {
        // Takes the day's exercises in list order; a done larger than the day's count makes
        // subList throw.
        for (ModelExercise e : main.functionExercise.getModelListByIndexDay(day).subList(0, done)) {
            main.functionExercise.updateActive(e.getId());
        }
    }

    static View showCourse(MainActivity main) {
        main.findViewById(R.id.navigation_course).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.layOut(main.getFragmentManager().findFragmentById(R.id.Content_frame).getView());
    }

    static View day(View home, int day) {
        RecyclerView list = home.findViewById(R.id.DayRCV);
        // Day numbers start at 1 while adapter positions start at 0.
        return list.findViewHolderForAdapterPosition(day - 1).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void courseProgressMatchesStoredRows() throws Exception {
        MainActivity main = AppHost.launch();
        finish(main, 1, 5);
        finish(main, 2, 2);
        // Two events of 20 and 45 seconds give a workout count of 2 and a total of 00:01:05.
        for (int time : new int[]{20, 45}) {
            ModelEvent event = new ModelEvent();
            event.setCreateDate("2026-12-17 10:00:00");
            event.setTime(time);
            main.functionEvent.insert(event);
        }
        View home = showCourse(main);
        assertEquals("5%", text(home, R.id.PercentTV)); // 7 of 134
        assertEquals("2", text(home, R.id.WorkoutsTV));
        assertEquals("00:01:05", text(home, R.id.DurationTV));

        assertEquals(View.VISIBLE, day(home, 1).findViewById(R.id.FinishLayoutRL).getVisibility());
        assertEquals(View.VISIBLE, day(home, 2).findViewById(R.id.PercentLayoutRL).getVisibility());
        // Two of day 2's five exercises done is 40%.
        assertEquals("40%", text(day(home, 2), R.id.PercentTV));
        // Day 7 is a rest day, shown with the rest layout and the text Rest.
        assertEquals(View.VISIBLE, day(home, 7).findViewById(R.id.RestLayoutRL).getVisibility());
        assertEquals("Rest", text(day(home, 7), R.id.DetailTV));
        int white = main.getResources().getColor(R.color.colorWhite);
        // Day 2, the next day to train, gets a white name; locked day 3 does not.
        assertEquals(white, ((TextView) day(home, 2).findViewById(R.id.NameTV)).getCurrentTextColor());
        assertNotEquals(white, ((TextView) day(home, 3).findViewById(R.id.NameTV)).getCurrentTextColor());

        // A locked day names the active one; the active, a finished and a rest day open their list.
        day(home, 3).findViewById(R.id.ItemCV).performClick();
        Dialog notYet = ShadowDialog.getLatestDialog();
        assertEquals("Not yet! Please finish Day 2.", ((TextView) notYet.findViewById(R.id.AlertTV)).getText().toString());
        // A locked day starts no screen.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        for (int open : new int[]{2, 1, 7}) {
            day(home, open).findViewById(R.id.ItemCV).performClick();
            Intent intent = AppHost.nextStarted();
            assertEquals(ExerciseList.class.getName(), intent.getComponent().getClassName());
            // Each card passes its day number as Day.
            assertEquals(open, intent.getIntExtra("Day", 0));
        }
    }

    @Test
    public void resetSetsEveryExerciseBack() throws Exception {
        MainActivity main = AppHost.launch();
        finish(main, 1, 5);
        finish(main, 2, 3);
        View home = showCourse(main);
        // 8 of 134 is about 5.97% and shows as 6%, while 7 of 134 (about 5.2%) showed as 5%, so
        // the value is rounded to the nearest whole number.
        assertEquals("6%", text(home, R.id.PercentTV));

        home.findViewById(R.id.ResetCV).performClick();
        AppHost.confirm();

        for (ModelExercise e : main.functionExercise.getModelList()) {
            // Reset clears the done flag of every exercise, not just those of finished days.
            assertEquals(0, e.getActive());
        }
        assertEquals("0%", text(home, R.id.PercentTV));
        // The list is laid out again so that the cards are bound with the reset data.
        AppHost.layOut(home);
        // Day 1 is the day to train again, so it shows the percent layout and a white name.
        assertEquals(View.VISIBLE, day(home, 1).findViewById(R.id.PercentLayoutRL).getVisibility());
        assertEquals(main.getResources().getColor(R.color.colorWhite),
                ((TextView) day(home, 1).findViewById(R.id.NameTV)).getCurrentTextColor());
    }

    @Test
    public void finishedSevenExerciseDayHandsOnTheActiveFlag() throws Exception {
        MainActivity main = AppHost.launch();
        // Finishes every exercise of days 1 to 29, using each day's own exercise count.
        for (int day = 1; day <= 29; day++) {
            finish(main, day, main.functionExercise.getModelListByIndexDay(day).size());
        }
        View home = showCourse(main);
        assertEquals(View.VISIBLE, day(home, 29).findViewById(R.id.FinishLayoutRL).getVisibility());
        int white = main.getResources().getColor(R.color.colorWhite);
        // With day 29 done, day 30 becomes the active day.
        assertEquals(white, ((TextView) day(home, 30).findViewById(R.id.NameTV)).getCurrentTextColor());

        // The active day's row, bound again for another day as scrolling recycles it, loses the
        // highlight.
        RecyclerView list = home.findViewById(R.id.DayRCV);
        // Position 29 is day 30's card.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(29);
        assertNotNull(row.itemView.findViewById(R.id.LayoutDayLL).getBackground());
        list.getAdapter().bindViewHolder(row, 0);
        // Both the background and the white name colour are cleared.
        assertNull(row.itemView.findViewById(R.id.LayoutDayLL).getBackground());
        assertNotEquals(white, ((TextView) row.itemView.findViewById(R.id.NameTV)).getCurrentTextColor());
    }
}
