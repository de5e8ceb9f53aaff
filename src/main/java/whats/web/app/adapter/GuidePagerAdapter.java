/*
 * Supplies a ViewPager with image pages: instantiateItem inflates pager_layout, puts the drawable
 * for that position into img_slider and adds the page to the container. It returns the page view
 * itself as the page key, so isViewFromObject compares by identity and destroyItem removes that
 * same view.
 */
package whats.web.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import whats.web.app.R;

public class GuidePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Both getCount and instantiateItem read this list, so element i is what page i shows.
     */
    private final List<Integer> imageHolder = new ArrayList<>();
    public GuidePagerAdapter(Context context) {
        this.context = context;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each element is passed to setImageResource, so it must be a drawable resource id.
        int imageRes = imageHolder.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false, so container only supplies layout params; the addView below does
        // the one attach.
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.pager_layout, container, false);
        ImageView imgSlider = v.findViewById(R.id.img_slider);
        imgSlider.setImageResource(imageRes);
        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        return imageHolder.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
