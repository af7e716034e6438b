package com.google.android.gms.appindexing;

import android.net.Uri;

/**
 * Stand-in for the App Indexing Action (not rebuilt): carries nothing.
 */
public class Action {
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
