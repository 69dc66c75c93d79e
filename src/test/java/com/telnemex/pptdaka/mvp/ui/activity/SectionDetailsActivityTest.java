package com.telnemex.pptdaka.mvp.ui.activity;

import static com.telnemex.pptdaka.AppRun.tap;
import static com.telnemex.pptdaka.SettingsViews.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
    @Rule
    public AppRun run = new AppRun();


    /** A user's tap on a view, then the main looper runs (as between two real taps). */
    /** A two-page PDF, as the teacher uploads it to the server's file store. */
    private static final String PDF = "%PDF-1.4\n"
            + "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n"
            + "2 0 obj\n<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>\nendobj\n"
            + "3 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>\nendobj\n"
            + "4 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 100] >>\nendobj\n"
            + "xref\n0 5\n0000000000 65535 f \n0000000009 00000 n \n0000000058 00000 n \n"
            + "0000000121 00000 n \n0000000192 00000 n \n"
            + "trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n263\n%%EOF\n";

    @Test
    public void aBoughtCoursesSectionOpensItsDetailMaterialsAndPdfPreview() throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(run.backend.url() + "pptdaka/materials/1021-1.pdf")
                .put(RequestBody.create(MediaType.parse("application/pdf"), PDF)).build()).execute().close();
        signIn(run, "10001"); // bought course 102
        SingleCourseActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 102);
        SingleCourseActivity course = Robolectric.buildActivity(SingleCourseActivity.class,
                AppRun.awaitStarted(SingleCourseActivity.class)).setup().get();
        run.settle();
        View courseRoot = course.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.withText(courseRoot, "已报名，前往学习") != null);
        tap(course.findViewById(R.id.tv_go_course));

        CourseScheduleActivity schedule = Robolectric.buildActivity(CourseScheduleActivity.class,
                AppRun.awaitStarted(CourseScheduleActivity.class)).setup().get();
        run.settle();
        RecyclerView sections = schedule.findViewById(R.id.rv_course_list);
        AppRun.await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() >= 2);
        tap(sections.findViewHolderForAdapterPosition(0).itemView);

        SectionDetailsActivity detail = Robolectric.buildActivity(SectionDetailsActivity.class,
                AppRun.awaitStarted(SectionDetailsActivity.class)).setup().get();
        run.settle();
        View detailRoot = detail.findViewById(android.R.id.content);
        AppRun.await(() -> HomeViews.withText(detailRoot, "2份资料") != null);
        assertTrue(HomeViews.texts(detailRoot).containsAll(Arrays.asList("导数的几何意义", "25页 30分钟")));
        tap(detail.findViewById(R.id.tv_section_data));

        SectionMaterialsActivity materials = Robolectric.buildActivity(SectionMaterialsActivity.class,
                AppRun.awaitStarted(SectionMaterialsActivity.class)).setup().get();
        run.settle();
        View materialsRoot = materials.findViewById(android.R.id.content);
        assertTrue(HomeViews.texts(materialsRoot).containsAll(Arrays.asList("导数的几何意义讲义", "导数课后练习")));
        HomeViews.tapRow(materialsRoot, "导数的几何意义讲义");

        PreviewPDFActivity preview = Robolectric.buildActivity(PreviewPDFActivity.class,
                AppRun.awaitStarted(PreviewPDFActivity.class)).setup().get();
        // The preview fetches the file from the server into the app's PDF folder, then hands it to the
        // PDF view (whose PdfRenderer has no Robolectric implementation, so the pages are not drawn here).
        AppRun.await(() -> preview.findViewById(R.id.download_progress).getVisibility() == View.GONE);
        assertEquals(2, run.backend.requestCount("/pptdaka/materials/1021-1.pdf")); // the PUT, then the app's GET
        java.io.File saved = new java.io.File(FileCache.getPdfDir(preview) + "/导数的几何意义讲义.pdf");
        assertEquals(PDF, new String(java.nio.file.Files.readAllBytes(saved.toPath()), "ISO-8859-1"));
    }
}
