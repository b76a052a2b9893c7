/*
 * Tests ExerciseList, the screen listing one day's exercises, reached from the course tab of a
 * freshly launched app. openDay taps a day card and builds the screen from the intent it starts.
 * row lays the list out and returns one bound row, and start taps Start and returns the next
 * intent. The tests cover the rows' amounts, the continue-or-restart choice and the details
 * screen.
 */
package weldator.com;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ExerciseListTest {

    static ActivityController<ExerciseList> openDay(MainActivity main, int day) {
        View home = HomeTest.showCourse(main);
        HomeTest.day(home, day).findViewById(R.id.ItemCV).performClick();
        // Builds the screen from the intent the day card started, carrying its Day extra.
        return Robolectric.buildActivity(ExerciseList.class, AppHost.nextStarted()).setup();
    }

    static View row(ExerciseList list, int position) {
        RecyclerView rows = (RecyclerView) AppHost.layOut(list.findViewById(R.id.ExerciseRCV));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static Intent start(ExerciseList list) {
        list.findViewById(R.id.StartLL).performClick();
        return AppHost.nextStarted();
    }

    @Test
    public void listsTheDayAndStartsOrContinues() throws Exception {
        MainActivity main = AppHost.launch();
        ActivityController<ExerciseList> controller = openDay(main, 1);
        ExerciseList list = controller.get();
        assertEquals("Day 1", list.getTitle().toString());
        // Day 1 holds five exercises, so the empty-state layout stays hidden.
        assertEquals(5, ((RecyclerView) list.findViewById(R.id.ExerciseRCV)).getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.NoDataRL).getVisibility());
        View plank = row(list, 0);
        assertEquals("Plank", HomeTest.text(plank, R.id.NameTV));
        // A timed exercise shows its seconds, and a counted one shows its set count after an x.
        assertEquals("20 sec", HomeTest.text(plank, R.id.SetTimeTV));
        assertEquals("x20", HomeTest.text(row(list, 1), R.id.SetTimeTV));

        Intent fresh = start(list);
        assertEquals(ExercisesAction.class.getName(), fresh.getComponent().getClassName());
        // Nothing of day 1 is done yet, so Start begins afresh without asking.
        assertFalse(fresh.getBooleanExtra("isContinue", true));
        assertEquals(1, fresh.getIntExtra("Day", 0));

        // Partly done: Start asks first; Continue resumes and Restart starts over.
        HomeTest.finish(main, 1, 2);
        // Pausing and resuming reloads the rows and picks up the two exercises just marked done:
        // rows 0 and 1 turn the accent colour and row 2 does not.
        controller.pause().resume();
        int done = list.getResources().getColor(R.color.colorAccent);
        assertEquals(done, ((ColorDrawable) row(list, 0).findViewById(R.id.ActiveLL).getBackground()).getColor());
        assertNotEquals(done, ((ColorDrawable) row(list, 2).findViewById(R.id.ActiveLL).getBackground()).getColor());
        list.findViewById(R.id.StartLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ContinueCV).performClick();
        // Continue passes isContinue true to ExercisesAction, so the workout resumes.
        assertTrue(AppHost.nextStarted().getBooleanExtra("isContinue", false));
        list.findViewById(R.id.StartLL).performClick();
        assertEquals(list.getString(R.string.Alert_continue),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.AlertTV)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.RestartCV).performClick();
        assertFalse(AppHost.nextStarted().getBooleanExtra("isContinue", true));

        // A day done in full starts over without asking.
        HomeTest.finish(main, 1, 5);
        controller.pause().resume();
        Dialog before = ShadowDialog.getLatestDialog();
        assertFalse(start(list).getBooleanExtra("isContinue", true));
        // With all five done, Start opens no dialog, so the latest dialog is still the earlier
        // one.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingAnExerciseOpensItsDetails() throws Exception {
        MainActivity main = AppHost.launch();
        ExerciseList list = openDay(main, 1).get();
        row(list, 0).findViewById(R.id.ItemCV).performClick();
        // The tapped row's exercise reaches the details screen, whose title, amount and texts
        // match Plank's.
        ExercisesSuggestion details = AppHost.open(ExercisesSuggestion.class);
        View screen = details.getWindow().getDecorView();
        assertEquals("Plank", details.getTitle().toString());
        assertEquals("20 sec", HomeTest.text(screen, R.id.SetTimeTV));
        assertEquals(details.getString(R.string.plank_detail), HomeTest.text(screen, R.id.DetailTV));
        assertEquals(details.getString(R.string.plank_description), HomeTest.text(screen, R.id.DescriptionTV));
    }
}
