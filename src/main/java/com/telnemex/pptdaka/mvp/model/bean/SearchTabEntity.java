package com.telnemex.pptdaka.mvp.model.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab (no icons), as on the search screen's result tabs.
 */
public class SearchTabEntity implements CustomTabEntity {
    public String title;

    public SearchTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
