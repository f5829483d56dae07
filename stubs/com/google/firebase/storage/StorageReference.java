/*
 * Stand-in for Firebase Storage's StorageReference: a gs://BUCKET/PATH address (see FirebaseStorage).
 */
package com.google.firebase.storage;

public class StorageReference {
    private final String address;

    StorageReference(String address) {
        this.address = address.endsWith("/") ? address.substring(0, address.length() - 1) : address;
    }

    /** The child NAME of this reference: gs://BUCKET/PATH/NAME. */
    public StorageReference child(String name) {
        // Joins name unchecked; Firebase throws on an empty name.
        return new StorageReference(address + "/" + name);
    }

    @Override
    public String toString() {
        return address;
    }
}
