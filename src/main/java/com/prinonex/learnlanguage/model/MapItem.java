/*
 * A holder for one row of FavoriteStore's maps table, with a fixed id and image name. setFavorite
 * changes only this object, and the stored row changes only through FavoriteStore.update.
 */
package com.prinonex.learnlanguage.model;

/**
 * One map: its row id in the store, its thumbnail file name and its favourite flag ("0" or "1").
 */
public class MapItem {
    private int id;
    private String imageName;
    private String favorite;

    public MapItem(int id, String imageName, String favorite) {
        this.id = id;
        this.imageName = imageName;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
