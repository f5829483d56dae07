/*
 * Binds a list of map thumbnails from the Map-218 folder of Firebase Storage, each row with
 * favorite, copy and share buttons and an item click callback. onBindViewHolder only loads the
 * thumbnail as a bitmap and sets the row click. The view holder wires its buttons once, when
 * created, and reads its item at click time through getAdapterPosition. Favorite taps flip the
 * item's "0"/"1" flag in FavoriteStore and in the in-memory list together. Because every position
 * has its own view type, holders are not shared between positions.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.firebase.ui.storage.images.FirebaseImageLoader;

import com.anhdoan.basewarclan.R;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.sdsmdg.tastytoast.TastyToast;
import com.prinonex.learnlanguage.database.FavoriteStore;
import com.prinonex.learnlanguage.model.MapItem;
import com.prinonex.learnlanguage.util.ShareHelper;

import java.util.List;

public class RandomRecyclerAdapter extends RecyclerView.Adapter<RandomRecyclerAdapter.RandomViewHolder> {

    private Context context;
    private List<MapItem> items;
    /**
     * This caller-chosen layout must contain views with the ids Image, Fav, Copy, Share and
     * lyt_parent for the holder lookups to succeed.
     */
    private int layoutId;
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Created once per adapter; every bind resolves its thumbnail as a child of this folder.
     */
    StorageReference baseRef = storage.getReferenceFromUrl("gs://map-images.example/Map-218/");
    private FavoriteStore favoriteStore;
    private RandomItemClickListener listener;

    public RandomRecyclerAdapter(Context context, int layoutId, List<MapItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(RandomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RandomViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);

        return new RandomViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, and RecyclerView reuses a holder only for a
        // matching type, so a holder is not handed to a different position.
        return position;
    }

    @Override
    public void onBindViewHolder(RandomViewHolder holder, int position) {

        StorageReference imageRef = baseRef.child(items.get(position).getImageName());

        // Decodes the image as a bitmap with no override size, so Glide sizes the result to the
        // target view. The placeholder is set before into starts the load.
        BitmapTypeRequest<StorageReference> requestBuilder = Glide.with(context).using(new FirebaseImageLoader()).load(imageRef).asBitmap();
        requestBuilder.placeholder(R.mipmap.image_placeholder);
        requestBuilder.into(holder.image);

        // No favorite color is set while binding, so the button's color changes only through the
        // tap handler.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // A null listener means taps do nothing; the position reported is the one
                    // captured at bind time.
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    public interface RandomItemClickListener {
        void onItemClick(View v, MapItem obj, int position);
    }

    public class RandomViewHolder extends RecyclerView.ViewHolder {
        ImageView image, copyButton, shareButton;
        ShineButton favButton;
        View container;

        public RandomViewHolder(final View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.Image);
            favButton = itemView.findViewById(R.id.Fav);
            copyButton = itemView.findViewById(R.id.Copy);
            shareButton = itemView.findViewById(R.id.Share);
            container = itemView.findViewById(R.id.lyt_parent);

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new FavoriteStore is created per tap. A "0" flag becomes "1" and a "1"
                    // becomes "0", written through update(newFlag, id) and to the list item. Any
                    // other value leaves both unchanged.
                    favoriteStore = new FavoriteStore(context);
                    if (items.get(getAdapterPosition()).getFavorite().matches("0")) {
                        favButton.setBtnFillColor(Color.RED);
                        favoriteStore.update(1, items.get(getAdapterPosition()).getId());
                        items.get(getAdapterPosition()).setFavorite("1");
                        TastyToast.makeText(context, context.getResources().getString(R.string.addFav), 1, 1);
                    } else if (items.get(getAdapterPosition()).getFavorite().matches("1")) {
                        favButton.setBtnFillColor(context.getResources().getColor(R.color.grey_90));
                        favoriteStore.update(0, items.get(getAdapterPosition()).getId());
                        items.get(getAdapterPosition()).setFavorite("0");
                        TastyToast.makeText(context, context.getResources().getString(R.string.removeFav), 1, 3);
                    }
                }
            });

            copyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TastyToast.makeText(context, context.getResources().getString(R.string.copy), 1, 1);
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the item's image file name is handed to ShareHelper.
                    ShareHelper.share(context, items.get(getAdapterPosition()).getImageName());
                }
            });

        }
    }
}
