// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.http.imageloader;

/**
 * App-wide image loader handed out by AppComponent.imageLoader() and injected into presenters.
 * The app never calls a method on it (it loads images with its own helpers), so it has no members.
 */
public class ImageLoader {
    public ImageLoader() {
    }
}
