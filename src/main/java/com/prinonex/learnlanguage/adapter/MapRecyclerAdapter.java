/*
 * Binds a list of map thumbnails stored in Firebase Storage, each row with a favorite toggle, a
 * share button and an item click callback. Each bind resolves the item's image name under the
 * shared Map-218 reference, loads it through Glide and colors the favorite button from the item's
 * "0"/"1" flag. The view holder wires the favorite and share buttons once, when it is created, and
 * looks up its item at click time by adapter position. The favorite handler writes the new flag
 * both to FavoriteStore and to the in-memory item, so later binds show it.
 */
package com.prinonex.learnlanguage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.DrawableTypeRequest;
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

public class MapRecyclerAdapter extends RecyclerView.Adapter<MapRecyclerAdapter.MapViewHolder> {

    private Context context;
    private List<MapItem> items;
    /**
     * This layout resource comes from the caller and is inflated for every row. The holder expects
     * it to contain views with the ids lyt_parent, Image, Fav and Share.
     */
    private int layoutId;
    FirebaseStorage storage = FirebaseStorage.getInstance();
    /**
     * Created once per adapter and shared by every bind; thumbnails are looked up as children of
     * this folder.
     */
    StorageReference baseRef = storage.getReferenceFromUrl("gs://map-images.example/Map-218/");
    private FavoriteStore favoriteStore;
    private MapItemClickListener listener;

    public MapRecyclerAdapter(Context context, int layoutId, List<MapItem> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    /**
     * The listener is optional; while it is null, row taps are ignored.
     */
    public void setOnItemClickListener(MapItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MapViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        View v = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);

        return new MapViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MapViewHolder holder, int position) {

        StorageReference imageRef = baseRef.child(items.get(position).getImageName());

        DrawableTypeRequest<StorageReference> requestBuilder = Glide.with(context)
                .using(new FirebaseImageLoader())
                .load(imageRef);

        requestBuilder.placeholder(R.mipmap.image_placeholder);
        // Requests a 600 by 400 pixel result with the placeholder shown meanwhile. into comes last
        // because it starts the load.
        requestBuilder.override(600, 400);
        requestBuilder.into(holder.image);

        // Only the exact string "0" shows gray; any other flag, including "1", shows red.
        if (items.get(position).getFavorite().equals("0")) {
            holder.favButton.setBtnColor(Color.GRAY);
        } else {
            holder.favButton.setBtnColor(Color.RED);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured at bind time, whereas the button handlers
                    // below read getAdapterPosition when clicked.
                    listener.onItemClick(view, items.get(position), position);
                }
            }
        });
    }

    public interface MapItemClickListener {
        void onItemClick(View v, MapItem obj, int position);
    }

    public class MapViewHolder extends RecyclerView.ViewHolder {
        ImageView image, shareButton;
        ShineButton favButton;
        View container;

        public MapViewHolder(final View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.lyt_parent);
            image = itemView.findViewById(R.id.Image);
            favButton = itemView.findViewById(R.id.Fav);
            shareButton = itemView.findViewById(R.id.Share);

            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new FavoriteStore is made on each tap. A "0" flag becomes "1" and a "1"
                    // becomes "0", both in storage through update(newFlag, id) and in the list
                    // item, so the next bind paints the matching color. Any other value changes
                    // nothing.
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

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes only the item's image file name to ShareHelper.
                    ShareHelper.share(context, items.get(getAdapterPosition()).getImageName());
                }
            });
        }
    }
}
