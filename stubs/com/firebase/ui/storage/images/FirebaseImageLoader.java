/*
 * Stand-in for firebase-ui-storage's Glide image loader, which needs the Firebase Storage that no registry here
 * serves: a Glide 3 StreamModelLoader that streams gs://BUCKET/PATH from the file ROOT/BUCKET/PATH, ROOT being the
 * system property storage.root (default stubs/storage).
 */
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseImageLoader implements StreamModelLoader<StorageReference> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final StorageReference reference, int width, int height) {
        return new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public InputStream loadData(Priority priority) throws IOException {
                String root = System.getProperty("storage.root", "stubs/storage");
                stream = new FileInputStream(new File(root, reference.toString().substring("gs://".length())));
                return stream;
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            @Override
            public String getId() {
                return reference.toString();
            }

            @Override
            public void cancel() {
            }
        };
    }
}
