/*
 * Shows each item's full-size map image as one ViewPager page. For every page the pager asks for,
 * instantiateItem inflates item_details, derives the large file name from the item's thumbnail
 * name, loads that file from the Map-1200 folder of Firebase Storage through Glide, and adds the
 * page to the container. The returned view is itself the page key, which isViewFromObject and
 * destroyItem both rely on.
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

public class DetailsPagerAdapter extends PagerAdapter {
    /**
     * Every instantiateItem call overwrites this field, so it holds only the reference of the most
     * recently created page.
     */
    StorageReference imageRef;

    private Context context;
    private List<MapItem> items;
    private LayoutInflater inflater;

    public DetailsPagerAdapter(Context context, List<MapItem> items) {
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
        // The view is inflated unattached and then added explicitly below, because PagerAdapter
        // expects instantiateItem to add the page to the container itself.
        View itemView = inflater.inflate(R.layout.item_details, container, false);

        // Full-size variant of the thumbnail file name
        String photoLarge = items.get(position).getImageName().replace("-218.jpg", "-1200.jpg");

        ImageView imageView = itemView.findViewById(R.id.Image);

        FirebaseStorage storage = FirebaseStorage.getInstance();
        StorageReference baseRef = storage.getReferenceFromUrl("gs://map-images.example/Map-1200/");
        // For example, "abc-218.jpg" becomes "abc-1200.jpg" under Map-1200. A name without the
        // "-218.jpg" suffix is used unchanged.
        imageRef = baseRef.child(photoLarge);

        DrawableTypeRequest<StorageReference> requestBuilder = Glide.with(context)
                .using(new FirebaseImageLoader())
                .load(imageRef);

        // The options must be set before into, which starts the load. The placeholder stays until
        // the image arrives, and the result is scaled to 1200 by 775 pixels and center-cropped.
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
