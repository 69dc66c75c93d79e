// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import android.text.TextPaint;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Draws each danmaku through a view the app creates and binds, like a list adapter. */
public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder> extends BaseCacheStuffer {

    public abstract static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }
    }

    public abstract VH onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(int viewType, VH viewHolder, BaseDanmaku danmaku,
                                          AndroidDisplayer.DisplayerConfig displayerConfig, TextPaint paint);

    public int getItemViewType(int position, BaseDanmaku danmaku) {
        return 0;
    }
}
