/*
 * Checks the photo preview screen, reached by tapping a photo on the dashboard. The first test
 * seeds two photos for today and pages between them, checking the counter and the BMI and weight
 * labels. It then downloads the shown photo to a file named from its create time and deletes it.
 * The second test seeds three photos at set hours and checks that the latest opens first and that
 * a refused media-store capture gives the error dialog. It then checks that deletions step back
 * through the hours until none is left, after which Download and Delete do nothing.
 */
package weldator.com;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    @Test
    public void pagesDownloadsAndDeletesTheDaysPhotos() throws Exception {
        MainActivity main = AppHost.launch();
        // Today is formatted with the dashboard's storage format so the seeded photos fall on the
        // day the dashboard lists.
        String today = DashboardTest.STORED.format(Calendar.getInstance().getTime());
        DashboardTest.photos(main, today, 2);
        DashboardTest.tapPhoto(DashboardTest.showDashboard(main), 0, 0);
        PhotoPreview preview = AppHost.open(PhotoPreview.class);
        View screen = preview.getWindow().getDecorView();
        assertEquals("1/2", HomeTest.text(screen, R.id.CountTV));
        // The two labels agree with a 170 cm height: 65 / 1.7² = 22.49, shown to one decimal as
        // 22.5.
        assertEquals("22.5(BMI)", HomeTest.text(screen, R.id.BMITV));
        assertEquals("65.0Kg", HomeTest.text(screen, R.id.WeightTV));

        ((ViewPager) preview.findViewById(R.id.SlideViewPaper)).setCurrentItem(1);
        assertEquals("2/2", HomeTest.text(screen, R.id.CountTV));

        shadowOf(preview).clickMenuItem(R.id.action_download);
        // The test recomputes the download's name the same way: the second photo's stored create
        // date is parsed back to epoch milliseconds, and the file is expected as
        // WeldaTor/IMG_<millis>.jpg in external storage with some content.
        long taken = DashboardTest.STORED.parse(preview.mImageList.get(1).getCreateDate()).getTime();
        File saved = new File(Environment.getExternalStorageDirectory(), "WeldaTor/IMG_" + taken + ".jpg");
        assertTrue(saved.length() > 0);

        shadowOf(preview).clickMenuItem(R.id.action_delete);
        AppHost.confirm();
        // Deleting the second of two photos leaves one in the list, and the counter drops to 1/1.
        assertEquals(1, main.functionImage.getModelList().size());
        assertEquals("1/1", HomeTest.text(screen, R.id.CountTV));
    }

    @Test
    public void deletingShowsTheNextPhotoUntilNoneIsLeft() throws Exception {
        MainActivity main = AppHost.launch();
        // A bare yyyy-MM-dd date with a fixed hour appended gives each of the three photos a
        // distinct create time on today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        for (String hour : new String[]{"08", "09", "10"}) {
            DashboardTest.photos(main, today + " " + hour + ":00:00", 1);
        }
        DashboardTest.tapPhoto(DashboardTest.showDashboard(main), 0, 0);
        PhotoPreview preview = AppHost.open(PhotoPreview.class);
        shadowOf(Looper.getMainLooper()).idle();
        View screen = preview.getWindow().getDecorView();
        // The preview opens on the 10:00 photo, the latest of the three, even though the tap was
        // on the first grid cell.
        assertTrue(HomeTest.text(screen, R.id.CreateDateTV).endsWith("10:00 น."));

        // A media store that takes no capture gives the error, not the share sheet.
        AppHost.mediaStoreRefuses();
        shadowOf(preview).clickMenuItem(R.id.action_share);
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง",
                ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.dismiss();

        shadowOf(preview).clickMenuItem(R.id.action_delete);
        AppHost.confirm();
        // Deleting the 10:00 photo moves the preview to the 09:00 one, the next older.
        assertTrue(HomeTest.text(screen, R.id.CreateDateTV).endsWith("09:00 น."));
        // The two remaining deletions remove the 09:00 and 08:00 photos, each confirmed.
        for (int left = 2; left > 0; left--) {
            shadowOf(preview).clickMenuItem(R.id.action_delete);
            AppHost.confirm();
        }
        assertTrue(main.functionImage.getModelList().isEmpty());
        // With no photo left, Download and Delete have nothing to act on.
        Dialog last = ShadowDialog.getLatestDialog();
        shadowOf(preview).clickMenuItem(R.id.action_download);
        shadowOf(preview).clickMenuItem(R.id.action_delete);
        // The latest dialog is unchanged, so neither item opened a confirmation or an error.
        assertSame(last, ShadowDialog.getLatestDialog());
    }
}
