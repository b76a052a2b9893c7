/*
 * Checks the Setting screen opened from the main menu. The voice switch and the weight and height
 * unit cards write to the Setting preferences, and the version row starts a market link for this
 * package. Picking a language recreates the screen and rewrites the stored exercise details in
 * that language, and the choice holds across a new app start. pickLanguage opens the language
 * dialog, clicks an item by position and idles the main looper so the recreate has run before the
 * caller reads the screen.
 */
package weldator.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import weldator.com.Setting.Setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    static void pickLanguage(Setting setting, int which) {
        setting.findViewById(R.id.LanguageLL).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thaiRewritesTheExercisesAndSwitchesPersist() throws Exception {
        MainActivity main = AppHost.launch();
        shadowOf(main).clickMenuItem(R.id.action_setting);
        // The intent the menu click started feeds an ActivityController, which is kept so
        // controller.get() returns the recreated activity after each language change.
        ActivityController<Setting> controller = Robolectric.buildActivity(Setting.class, AppHost.nextStarted()).setup();
        Setting setting = controller.get();
        assertEquals("English", HomeTest.text(setting.getWindow().getDecorView(), R.id.LanguageTV));
        String english = setting.getString(R.string.plank_detail);

        ((Switch) setting.findViewById(R.id.VoiceSW)).setChecked(false);
        setting.findViewById(R.id.LbCV).performClick();
        setting.findViewById(R.id.InCV).performClick();
        SharedPreferences prefs = setting.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("Voice", true));
        assertEquals("Lb", prefs.getString("UnitWeight", ""));
        assertEquals("In", prefs.getString("UnitHeight", ""));

        setting.findViewById(R.id.GoVersionLL).performClick();
        assertEquals("market://details?id=weldator.com", AppHost.nextStarted().getDataString());

        // Item 0 gives the Thai title and item 1 the English one, as the later checks show.
        pickLanguage(setting, 0);
        Setting thai = controller.get();
        // Picking a language recreates the screen, so the controller now holds a new instance.
        assertNotSame(setting, thai);
        assertEquals("ตั้งค่า", thai.getTitle().toString());
        // Day 1's first exercise detail is read back from the database, showing the stored text
        // itself was rewritten in the new language.
        String plank = main.functionExercise.getModelListByIndexDay(1).get(0).getDetail();
        assertEquals(thai.getString(R.string.plank_detail), plank);
        assertNotEquals(english, plank);
        // The voice switch comes back off after the recreate, read from the saved preference.
        assertFalse(((Switch) thai.findViewById(R.id.VoiceSW)).isChecked());

        // A new start keeps Thai.
        CheckPermission again = AppHost.startApp(true);
        assertEquals("คอร์ส", again.getString(R.string.title_course));

        pickLanguage(thai, 1);
        assertEquals(english, main.functionExercise.getModelListByIndexDay(1).get(0).getDetail());
        assertEquals("Settings", controller.get().getTitle().toString());
    }
}
