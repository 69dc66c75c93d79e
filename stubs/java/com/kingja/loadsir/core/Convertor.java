// Stand-in for LoadSir (com.kingja.loadsir): only the members this app calls.
package com.kingja.loadsir.core;

import com.kingja.loadsir.callback.Callback;

/** Maps a status object to the Callback to show; null means show the content. */
public interface Convertor<T> {
    Class<? extends Callback> map(T t);
}
