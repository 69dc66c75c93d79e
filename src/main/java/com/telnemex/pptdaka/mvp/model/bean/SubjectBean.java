/*
 * Subject id and title pair, plus a factory that builds the subject list from an app string array.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;

import java.util.ArrayList;
import java.util.List;

public class SubjectBean {
    public int subjectId;
    public String subject;

    public SubjectBean(int subjectId, String subject) {
        this.subjectId = subjectId;
        this.subject = subject;
    }

    /**
     * Builds a fresh list on each call, reading R.array.home_champion_classroom_title through the
     * application context, so that context must already be available. Each title's position
     * decides its id: with three titles, the third one gets id 3. An empty array yields an empty
     * list.
     */
    public static List<SubjectBean> getSubject() {

        List<SubjectBean> list = new ArrayList<SubjectBean>();

        String[] homeChampionClassroomTitles = TelnemexApp.getAppContext().getResources().getStringArray(R.array.home_champion_classroom_title);
        for (int i = 0; i < homeChampionClassroomTitles.length; i++) {
            // subject ids start at 1
            list.add(new SubjectBean(i + 1, homeChampionClassroomTitles[i]));
        }

        return list;
    }
}
