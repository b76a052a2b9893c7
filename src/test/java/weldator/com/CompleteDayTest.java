/*
 * Drives CompleteDay, the screen shown after a workout, under Robolectric. Each test builds the
 * screen from the extras a finished workout passes, types into the height and weight fields and
 * taps its buttons. It then checks the rows held by functionProfile and functionImage. Together
 * the tests cover unit conversion, input checks, the photo picker, sharing, and refilling the
 * fields from the last record.
 */
package weldator.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.Database.ModelMaster.ModelProfile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CompleteDayTest {

    /** CompleteDay as ExercisesAction opens it after day 3's last exercise. */
    static CompleteDay afterWorkout() {
        // The media player needs a clip length before the screen is built; AppHost reports one
        // second for every clip.
        AppHost.mediaEngine();
        Intent intent = new Intent(AppHost.app(), CompleteDay.class)
                .putExtra("Day", 3).putExtra("ExerciseSize", 5).putExtra("Duration", 125);
        return Robolectric.buildActivity(CompleteDay.class, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void finishStoresCmAndKgWithThePhoto() {
        CompleteDay day = afterWorkout();
        assertEquals("Day 3", HomeTest.text(day.getWindow().getDecorView(), R.id.DayTV));
        assertEquals("5", HomeTest.text(day.getWindow().getDecorView(), R.id.ExercisesTV));
        assertEquals("02:05", HomeTest.text(day.getWindow().getDecorView(), R.id.DurationTV));

        // Tapping Ft and Lb saves the units under UnitHeight and UnitWeight in the Setting
        // preferences, and those units decide how the typed numbers are converted.
        day.findViewById(R.id.FtCV).performClick();
        day.findViewById(R.id.LbCV).performClick();
        assertEquals("Ft", day.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("UnitHeight", ""));
        assertEquals("Lb", day.getSharedPreferences("Setting", Context.MODE_PRIVATE).getString("UnitWeight", ""));

        day.findViewById(R.id.AddImageLL).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice opens the camera with request code 101; the second, used in a later
        // test, opens the gallery with 102.
        choose.getListView().performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(day).getNextStartedActivityForResult();
        assertEquals(101, camera.requestCode);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera answers with a small bitmap in the "data" extra, as a camera app returns a
        // thumbnail.
        shadowOf(day).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        type(day, R.id.HeightEdt, "5.5");
        type(day, R.id.WeightEdt, "150");
        day.findViewById(R.id.FinishLL).performClick();
        assertTrue(day.isFinishing());
        ModelProfile saved = day.functionProfile.getdataModelLast();
        // 5.5 ft × 30.48 = 167.64 cm and 150 lb × 0.4536 ≈ 68.04 kg, so both values are stored in
        // metric.
        assertEquals(167.64, Double.parseDouble(saved.getHeight()), 0.001);
        assertEquals(68.04, Double.parseDouble(saved.getWeight()), 0.01);
        ModelImage image = day.functionImage.getdataModelLast();
        assertEquals(3, image.getIndexDay());
        // The photo row takes the same CreateDate as the record saved with it.
        assertEquals(saved.getCreateDate(), image.getCreateDate());
        assertTrue(image.getImage().length > 0);
    }

    @Test
    public void emptyOrDotFieldShowsTheErrorAndStoresNothing() {
        CompleteDay day = afterWorkout();
        String error = day.getString(R.string.Error_input_number);
        type(day, R.id.WeightEdt, "70");
        day.findViewById(R.id.FinishLL).performClick();
        // An empty height stops Finish and puts the error on that field.
        assertEquals(error, ((EditText) day.findViewById(R.id.HeightEdt)).getError().toString());

        type(day, R.id.HeightEdt, "170");
        // A lone dot is not a number, so Repeat is refused in the same way.
        type(day, R.id.WeightEdt, ".");
        day.findViewById(R.id.RepeatLL).performClick();
        assertEquals(error, ((EditText) day.findViewById(R.id.WeightEdt)).getError().toString());
        // Nothing is stored and the screen stays open while any field fails.
        assertNull(day.functionProfile.getdataModelLast());
        assertFalse(day.isFinishing());

        // Repeat saves, then reopens the same day's workout.
        type(day, R.id.WeightEdt, "70");
        day.findViewById(R.id.RepeatLL).performClick();
        Intent again = shadowOf(day).getNextStartedActivity();
        assertEquals(ExercisesAction.class.getName(), again.getComponent().getClassName());
        assertEquals(3, again.getIntExtra("Day", 0));
        // With the default units the number is kept as a double's text, so 170 is stored as 170.0.
        assertEquals("170.0", day.functionProfile.getdataModelLast().getHeight());
        // No photo was added, so no Image row is written.
        assertNull(day.functionImage.getdataModelLast());
    }

    @Test
    public void unreadablePickAddsNoPhotoAndRefusedShareSaysSo() {
        CompleteDay day = afterWorkout();
        day.findViewById(R.id.AddImageLL).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(day).getNextStartedActivityForResult();
        assertEquals(102, gallery.requestCode);
        // The media store no longer knows the picked item, so it has no file to shrink.
        shadowOf(day).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The content Uri no longer resolves, so no photo data is kept.
        assertNull(day.Data);

        AppHost.mediaStoreRefuses();
        // Lays the screen out so that its views have a size before Share runs.
        AppHost.layOut(day.getWindow().getDecorView());
        shadowOf(day).clearNextStartedActivities();
        day.findViewById(R.id.ShareLL).performClick();
        // With the media store refusing the insert, nothing is shared and an error dialog is shown
        // instead.
        assertNull(shadowOf(day).getNextStartedActivity());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void lastRecordRefillsParseableFieldsUnderACommaLocale() {
        CompleteDay first = afterWorkout();
        type(first, R.id.HeightEdt, "170");
        type(first, R.id.WeightEdt, "65");
        first.findViewById(R.id.FinishLL).performClick();

        CompleteDay next = afterWorkout();
        assertEquals("170.0", ((EditText) next.findViewById(R.id.HeightEdt)).getText().toString());
        next.findViewById(R.id.FinishLL).performClick();
        assertTrue(next.isFinishing());
    }
}
