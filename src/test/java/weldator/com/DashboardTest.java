/*
 * Tests the dashboard tab of MainActivity against rows written directly through its function
 * helpers. event and photos insert Event, Profile and Image rows as the workout and CompleteDay
 * screens would. showDashboard switches to the tab and lays the fragment out, and row fetches one
 * bound list row. One test walks the calendar and deletes an event; the other views and deletes a
 * photo.
 */
package weldator.com;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import weldator.com.Database.ModelMaster.ModelEvent;
import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.ModelMaster.ModelProfile;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Stored dates are text in this form, so events and photos must be written with it to land on
     * a day.
     */
    static final SimpleDateFormat STORED = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static void event(MainActivity main, Calendar when, int seconds) {
        ModelEvent event = new ModelEvent();
        event.setCreateDate(STORED.format(when.getTime()));
        // Points at the first exercise of day 1, so the dashboard rows name Plank and Day 1.
        event.setExerciseId(main.functionExercise.getModelListByIndexDay(1).get(0).getId());
        event.setSet(1);
        event.setTime(seconds);
        event.setDescription("");
        main.functionEvent.insert(event);
    }

    /** A record and the photos added with it, as CompleteDay stores them. */
    static void photos(MainActivity main, String createDate, int count) {
        ModelProfile profile = new ModelProfile();
        profile.setCreateDate(createDate);
        profile.setHeight("170.0");
        profile.setWeight("65.0");
        main.functionProfile.insert(profile);
        for (int i = 0; i < count; i++) {
            ModelImage image = new ModelImage();
            // The first 17 characters keep yyyy-MM-dd HH:mm: and the index becomes the seconds, so
            // photos 0 and 1 get distinct times within the same minute.
            image.setCreateDate(createDate.substring(0, 17) + String.format("%02d", i));
            image.setIndexDay(4);
            image.setImage(new byte[]{(byte) i});
            main.functionImage.insert(image);
        }
    }

    static View showDashboard(MainActivity main) {
        main.findViewById(R.id.navigation_dashboard).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out in full so that every list row is bound before row looks it up.
        return AppHost.layOut(main.getFragmentManager().findFragmentById(R.id.Content_frame).getView());
    }

    static View row(View dashboard, int list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not bound, so the list
        // must be laid out first.
        return ((RecyclerView) dashboard.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedDayListsItsEventsAndDeletesOne() throws Exception {
        MainActivity main = AppHost.launch();
        Calendar now = Calendar.getInstance();
        // The two events today add up to 20 + 45 = 65 seconds, shown as 00:01:05; the third falls
        // on the first day of last month.
        event(main, now, 20);
        event(main, now, 45);
        Calendar firstOfLastMonth = Calendar.getInstance();
        firstOfLastMonth.set(Calendar.DAY_OF_MONTH, 1);
        firstOfLastMonth.add(Calendar.MONTH, -1);
        event(main, firstOfLastMonth, 30);
        photos(main, STORED.format(now.getTime()), 1);

        View dashboard = showDashboard(main);
        assertEquals("2", HomeTest.text(dashboard, R.id.WorkoutsTV));
        assertEquals("00:01:05", HomeTest.text(dashboard, R.id.DurationTV));
        assertEquals("Plank", HomeTest.text(row(dashboard, R.id.EventRCV, 0), R.id.NameTV));
        assertEquals("Day 1", HomeTest.text(row(dashboard, R.id.EventRCV, 0), R.id.NameDayTV));
        assertEquals(View.GONE, dashboard.findViewById(R.id.NoFindImageLL).getVisibility());
        CompactCalendarView calendar = dashboard.findViewById(R.id.CalendarCCV);
        assertEquals(2, calendar.getEvents(now.getTime()).size());
        // Back from another screen, the day keeps its two markers.
        AppHost.opened.pause().resume();
        assertEquals(2, calendar.getEvents(now.getTime()).size());

        // The left arrow goes back a month and picks its first day.
        dashboard.findViewById(R.id.LeftMonthLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(firstOfLastMonth.getTime()),
                HomeTest.text(dashboard, R.id.DateTV));
        // The first day of last month holds one event and no photo, so the placeholder shows.
        assertEquals("1", HomeTest.text(dashboard, R.id.WorkoutsTV));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.NoFindImageLL).getVisibility());

        // The event list changed, so it is laid out again before its row is tapped.
        AppHost.layOut(dashboard);
        row(dashboard, R.id.EventRCV, 0).performClick();
        AppHost.confirm();
        // The confirmed delete removes last month's event, leaving today's two events and an empty
        // list for the picked day.
        assertEquals(2, main.functionEvent.getModelList().size());
        assertEquals(0, ((RecyclerView) dashboard.findViewById(R.id.EventRCV)).getAdapter().getItemCount());
    }

    /** Taps a photo of today's and picks View (0) or Delete (1). */
    static void tapPhoto(View dashboard, int position, int choice) {
        row(dashboard, R.id.ImageRCV, position).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
    }

    @Test
    public void photoOffersViewAndDelete() throws Exception {
        MainActivity main = AppHost.launch();
        photos(main, STORED.format(Calendar.getInstance().getTime()), 2);
        View dashboard = showDashboard(main);
        // The row shows the weight with Kg and a BMI of 65 / 1.7² ≈ 22.49, rounded to 22.5.
        assertEquals("65.0Kg", HomeTest.text(row(dashboard, R.id.ImageRCV, 0), R.id.WeightTV));
        assertEquals("22.5(BMI)", HomeTest.text(row(dashboard, R.id.ImageRCV, 0), R.id.BMITV));

        tapPhoto(dashboard, 1, 0);
        Intent view = AppHost.nextStarted();
        assertEquals(PhotoPreview.class.getName(), view.getComponent().getClassName());
        // The photo's position in the list reaches PhotoPreview as Index.
        assertEquals(1, view.getIntExtra("Index", -1));

        tapPhoto(dashboard, 0, 1);
        AppHost.confirm();
        // Confirming Delete on the first photo removes one of the two Image rows.
        assertEquals(1, main.functionImage.getModelList().size());
    }
}
