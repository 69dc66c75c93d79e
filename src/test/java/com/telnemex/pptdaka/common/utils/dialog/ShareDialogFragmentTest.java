package com.telnemex.pptdaka.common.utils.dialog;

import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    /** Signed in, the dialog shown over a plain activity with the argument it reads, an album share. */
    private ShareDialogFragment showAlbumShare() {
        signIn(run, "10001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShareDialogFragment dialog = new ShareDialogFragment();
        Bundle args = new Bundle();
        args.putString("shareType", "share_album");
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "share");
        run.settle();
        return dialog;
    }

    /**
     * No screen of the app shows this dialog (RecommendPrizeActivity only declares a field of it), so it is
     * shown here with the argument it reads: an album share offers 复制链接, whose link is the server's PPT share URL.
     */
    @Test
    public void anAlbumShareCopiesTheServersPptLink() {
        ShareDialogFragment dialog = showAlbumShare();
        assertTrue(dialog.getDialog().isShowing());
        View content = dialog.getView();
        assertTrue(HomeViews.texts(content).containsAll(Arrays.asList("分享到", "生成海报", "朋友圈")));
        assertEquals(1, run.backend.requestCount("/api/share/getShareUrl"));

        // The channels are one row; the user swipes to its end.
        RecyclerView channels = content.findViewById(R.id.recycler_view);
        channels.scrollToPosition(channels.getAdapter().getItemCount() - 1);
        AppRun.await(() -> HomeViews.withText(content, "复制链接") != null);
        HomeViews.tapRow(content, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) AppRun.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("我在P咖学习，推荐给你，点击链接一起来学习吧：" + run.backend.url() + "h5/ppt.html",
                clipboard.getText().toString());
    }

    /** The album share's 生成海报 builds the album's poster and shows it over the screen. */
    @Test
    public void anAlbumShareBuildsItsPoster() {
        ShareDialogFragment dialog = showAlbumShare();
        HomeViews.tapRow(dialog.getView(), "生成海报");
        run.settle();
        PopupWindow poster = shadowOf(AppRun.app()).getLatestPopupWindow();
        assertTrue(poster.isShowing());
        assertTrue(((android.widget.TextView) poster.getContentView().findViewById(R.id.tv_share_album_content))
                .getText().toString().endsWith(" 推荐你听课"));
    }
}
