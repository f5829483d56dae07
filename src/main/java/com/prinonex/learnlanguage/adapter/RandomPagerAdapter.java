/*
 * Shows each item's full-size map image as one ViewPager page, using the item_random layout.
 * instantiateItem maps the thumbnail name to its large file in the Map-1200 storage folder, loads
 * it with Glide and adds the page to the container. The returned view doubles as the page key for
 * isViewFromObject and destroyItem.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.firebase.ui.storage.images.FirebaseImageLoader;

import com.anhdoan.basewarclan.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.prinonex.learnlanguage.model.MapItem;

import java.util.List;

public class RandomPagerAdapter extends PagerAdapter {
    /**
     * Every instantiateItem call overwrites this field, so it refers only to the page created
     * last.
     */
    StorageReference imageRef;

    private Context context;
    private List<MapItem> items;
    private LayoutInflater inflater;

    public RandomPagerAdapter(Context context, List<MapItem> items) {
        this.context = context;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated unattached and then added below, because the pager expects
        // instantiateItem to add the page itself.
        View itemView = inflater.inflate(R.layout.item_random, container, false);

        // Full-size variant of the thumbnail file name
        String photoLarge = items.get(position).getImageName().replace("-218.jpg", "-1200.jpg");

        ImageView imageView = itemView.findViewById(R.id.Image);

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference baseRef = storage.getReferenceFromUrl("gs://map-images.example/Map-1200/");
        // For example, "abc-218.jpg" resolves to Map-1200/abc-1200.jpg. A name without the
        // "-218.jpg" suffix is kept as it is.
        imageRef = baseRef.child(photoLarge);

        DrawableTypeRequest<StorageReference> requestBuilder = Glide.with(context)
                .using(new FirebaseImageLoader())
                .load(imageRef);

        // All options precede into, which starts the load. The image is scaled to 1200 by 775
        // pixels and center-cropped, with the placeholder shown until it arrives.
        requestBuilder.placeholder(R.mipmap.image_placeholder);
        requestBuilder.override(1200, 775);
        requestBuilder.centerCrop();
        requestBuilder.into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
