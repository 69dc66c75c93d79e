/*
 * Walks a signed-in buyer of course 102 from the course page through its schedule, the first
 * section's detail and its materials list, into the PDF preview. Each activity is built from the
 * intent that the previous screen started. The run's backend is seeded before sign-in with a
 * purchase of section 1021 and a second material file that is not a PDF. The preview is then
 * checked three ways: a good download saved to the PDF folder, a server file that will not open,
 * and a corrupted cached copy recovered by reloading.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.FileCache;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class SectionDetailsActivityTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own AppRun,
     * whose backend and store the test seeds and reads.
     */
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aBoughtCoursesSectionOpensItsDetailMaterialsAndPdfPreview() throws Exception {
        // The second material's file on the server is broken (not a PDF).
        new OkHttpClient().newCall(new Request.Builder().url(run.backend.url() + "pptdaka/materials/1021-2.pdf")
                .put(RequestBody.create(MediaType.parse("application/pdf"), "broken")).build()).execute().close();
        // The record and end dates are written relative to now, so the purchase is still active
        // whatever day the test runs; it is put in the store before signIn.
        run.put("purchases", "[{customerId:'10001', courseId:102, orderId:5001, courseStatus:1, sectionId:1021,"
                + " sectionTitle:'导数的几何意义', recordDate:'@now-10d', endDate:'@now+355d'}]");
        signIn(run, "10001"); // bought course 102
        // start needs a live Activity to launch from, so a bare one is built; awaitStarted then
        // hands back the intent it started, which builds the real page.
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 102);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View courseRoot = course.findViewById(android.R.id.content);
        // Course data arrives asynchronously, so the test waits for the enrolled label before
        // tapping the study button.
        AppRun.await(() -> HomeViews.withText(courseRoot, "已报名，前往学习") != null);
        tap(course.findViewById(R.id.tv_go_course));

        CourseScheduleActivity schedule = Robolectric.buildActivity(CourseScheduleActivity.class,
                AppRun.awaitStarted(CourseScheduleActivity.class)).setup().get();
        run.settle();
        RecyclerView sections = schedule.findViewById(R.id.rv_course_list);
        // Waits until both sections are bound; tapping earlier could find no view holder at
        // position 0.
        AppRun.await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() >= 2);
        assertEquals(View.INVISIBLE, schedule.findViewById(R.id.tv_remove).getVisibility()); // a live course: no 已下架
        tap(sections.findViewHolderForAdapterPosition(0).itemView);

        SectionDetailsActivity detail = Robolectric.buildActivity(SectionDetailsActivity.class,
                AppRun.awaitStarted(SectionDetailsActivity.class)).setup().get();
        run.settle();
        View detailRoot = detail.findViewById(android.R.id.content);
        // The count of two materials matches the files 1021-1 and 1021-2, and it marks the detail
        // as loaded before the other labels are read.
        AppRun.await(() -> HomeViews.withText(detailRoot, "2份资料") != null);
        assertTrue(HomeViews.texts(detailRoot).containsAll(Arrays.asList("导数的几何意义", "25页 30分钟")));
        tap(detail.findViewById(R.id.tv_section_data));

        SectionMaterialsActivity materials = Robolectric.buildActivity(SectionMaterialsActivity.class,
                AppRun.awaitStarted(SectionMaterialsActivity.class)).setup().get();
        run.settle();
        View materialsRoot = materials.findViewById(android.R.id.content);
        assertTrue(HomeViews.texts(materialsRoot).containsAll(Arrays.asList("导数的几何意义讲义", "导数课后练习")));
        // The row is found by its visible title, not by its position.
        HomeViews.tapRow(materialsRoot, "导数的几何意义讲义");

        PreviewPDFActivity preview = Robolectric.buildActivity(PreviewPDFActivity.class,
                AppRun.awaitStarted(PreviewPDFActivity.class)).setup().get();
        // The preview fetches the seeded two-page file into the app's PDF folder and shows its pages
        // (blank here: the host has no PdfRenderer).
        AppRun.await(() -> preview.findViewById(R.id.download_progress).getVisibility() == View.GONE);
        // The download is saved under the material's title, not under the server's file name
        // 1021-1.pdf.
        java.io.File saved = new java.io.File(FileCache.getPdfDir(preview) + "/导数的几何意义讲义.pdf");
        // A byte-for-byte match with the test resource at the same path as the server file, so a
        // truncated or altered download fails here.
        assertArrayEquals(getClass().getResourceAsStream("/pptdaka/materials/1021-1.pdf").readAllBytes(), java.nio.file.Files.readAllBytes(saved.toPath()));
        PDFView pdf = preview.findViewById(R.id.pdf_view);
        // Both pages of the seeded file are counted, and the preview starts on the first page,
        // index 0.
        assertEquals(2, pdf.getPageCount());
        assertEquals(0, pdf.getCurrentPage());
        assertNull(HomeViews.withText(preview.findViewById(android.R.id.content), "加载失败，点击重新加载"));

        // The materials page stays alive under the preview, so its rows can still be tapped to
        // open the next material.
        HomeViews.tapRow(materialsRoot, "导数课后练习");
        PreviewPDFActivity broken = Robolectric.buildActivity(PreviewPDFActivity.class,
                AppRun.awaitStarted(PreviewPDFActivity.class)).setup().get();
        // The second material's server bytes are the text "broken", so this preview must end on
        // the failure message instead of pages.
        AppRun.await(() -> HomeViews.withText(broken.findViewById(android.R.id.content), "加载失败，点击重新加载") != null);

        // A cached copy that no longer opens: 重新加载 fetches it from the server again.
        java.nio.file.Files.write(saved.toPath(), "broken".getBytes());
        // Reopening the handout finds the overwritten local copy rather than downloading it, so
        // this preview fails like the broken one.
        HomeViews.tapRow(materialsRoot, "导数的几何意义讲义");
        PreviewPDFActivity cached = Robolectric.buildActivity(PreviewPDFActivity.class,
                AppRun.awaitStarted(PreviewPDFActivity.class)).setup().get();
        AppRun.await(() -> HomeViews.withText(cached.findViewById(android.R.id.content), "加载失败，点击重新加载") != null);
        // Only the reload fetches the file again; the hidden progress bar and two pages confirm a
        // fresh, readable copy.
        tap(cached.findViewById(R.id.tv_reload));
        AppRun.await(() -> cached.findViewById(R.id.download_progress).getVisibility() == View.GONE);
        assertEquals(2, ((PDFView) cached.findViewById(R.id.pdf_view)).getPageCount());
    }
}
