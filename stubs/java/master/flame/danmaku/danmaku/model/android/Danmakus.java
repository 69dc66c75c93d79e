// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

/** Danmakus kept in time order. */
public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();

    @Override
    public synchronized boolean addItem(BaseDanmaku item) {
        if (item == null) {
            return false;
        }
        // Adding the same danmaku twice keeps it twice in this stub and returns true, unlike the
        // library's default time-ordered set, which rejects the repeat and returns false.
        items.add(item);
        Collections.sort(items, new Comparator<BaseDanmaku>() {
            @Override
            public int compare(BaseDanmaku a, BaseDanmaku b) {
                return Long.compare(a.getTime(), b.getTime());
            }
        });
        return true;
    }

    @Override
    public synchronized boolean removeItem(BaseDanmaku item) {
        return items.remove(item);
    }

    @Override
    public synchronized int size() {
        return items.size();
    }

    @Override
    public synchronized boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public synchronized void clear() {
        items.clear();
    }

    @Override
    public synchronized BaseDanmaku first() {
        return items.isEmpty() ? null : items.get(0);
    }

    @Override
    public synchronized BaseDanmaku last() {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    /** The danmakus whose time lies in [from, to). */
    public synchronized Danmakus sub(long from, long to) {
        Danmakus result = new Danmakus();
        for (BaseDanmaku item : items) {
            if (item.getTime() >= from && item.getTime() < to) {
                result.items.add(item);
            }
        }
        return result;
    }
}
