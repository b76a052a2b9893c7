/*
 * Pages through a list of images in a ViewPager, loading each one with Glide into a zoomable
 * PhotoView. The page count is the number given to the constructor, not the list size, so it must
 * not exceed the list or get(position) throws.
 */
package weldator.com.Adap;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import weldator.com.Database.ModelMaster.ModelImage;
import weldator.com.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class SliderPhotoPreviewAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;
    ArrayList<ModelImage> mImageList;
    int Count;
    public SliderPhotoPreviewAdapter(Context context, ArrayList<ModelImage> mImageList, int Count) {
        this.context = context;
        this.mImageList = mImageList;
        this.Count=Count;
    }

    @Override
    public int getCount() {
        return Count;
    }

    /**
     * The pager matches a page view against the key that instantiateItem returned.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the page view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated with attachToRoot false and then added by hand, because the pager
        // expects instantiateItem to add the page itself.
        View itemView = layoutInflater.inflate(R.layout.slide_layout_photo_preview, container, false);

        PhotoView ImageIV = itemView.findViewById(R.id.ImageIV);
        Glide.with(context).load(mImageList.get(position).getImage()).crossFade().into(ImageIV);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of slide_layout_photo_preview to be a LinearLayout; any other
        // root throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
