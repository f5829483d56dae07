/*
 * Stand-in for Firebase Storage's FirebaseStorage, which no registry here serves: only the members the
 * adapters call. The objects themselves are files, streamed by FirebaseImageLoader.
 */
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /** The shared instance. */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** The reference for a gs://BUCKET/PATH address. */
    public StorageReference getReferenceFromUrl(String url) {
        // Accepts any string unchecked; Firebase rejects a malformed URL.
        return new StorageReference(url);
    }
}
