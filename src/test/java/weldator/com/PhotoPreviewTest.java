package weldator.com;

import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoPreviewTest {
    @Test
    public void pagesDownloadsAndDeletesTheDaysPhotos() throws Exception {
        MainActivity main = AppHost.launch();
        String today = DashboardTest.STORED.format(Calendar.getInstance().getTime());
        DashboardTest.photos(main, today, 2);
        DashboardTest.tapPhoto(DashboardTest.showDashboard(main), 0, 0);
        PhotoPreview preview = AppHost.open(PhotoPreview.class);
        View screen = preview.getWindow().getDecorView();
        assertEquals("1/2", HomeTest.text(screen, R.id.CountTV));
        assertEquals("22.5(BMI)", HomeTest.text(screen, R.id.BMITV));
        assertEquals("65.0Kg", HomeTest.text(screen, R.id.WeightTV));

        ((ViewPager) preview.findViewById(R.id.SlideViewPaper)).setCurrentItem(1);
        assertEquals("2/2", HomeTest.text(screen, R.id.CountTV));

        shadowOf(preview).clickMenuItem(R.id.action_download);
        long taken = DashboardTest.STORED.parse(preview.mImageList.get(1).getCreateDate()).getTime();
        File saved = new File(Environment.getExternalStorageDirectory(), "WeldaTor/IMG_" + taken + ".jpg");
        assertTrue(saved.length() > 0);

        shadowOf(preview).clickMenuItem(R.id.action_delete);
        AppHost.confirm();
        assertEquals(1, main.functionImage.getModelList().size());
        assertEquals("1/1", HomeTest.text(screen, R.id.CountTV));
    }
}
