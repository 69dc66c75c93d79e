/*
 * Keeps one search-history row for the local database, tying a keyword to the customer id it was
 * entered under, with a getter and setter for each of the three columns.
 */
package com.telnemex.pptdaka.mvp.model.bean.db;

/**
 * 功能：搜索历史（greenDAO 实体），每条记录一个关键字
 */
public class SearchHistory {
    private Long id;
    /**
     * Customer id as text, so one table can keep the keywords of several users apart.
     */
    private String customerId;
    private String searchKeyWords;

    /**
     * Full constructor setting all three columns; the no-argument one below leaves each field
     * null.
     */
    public SearchHistory(Long id, String customerId, String searchKeyWords) {
        this.id = id;
        this.customerId = customerId;
        this.searchKeyWords = searchKeyWords;
    }

    public SearchHistory() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSearchKeyWords() {
        return searchKeyWords;
    }

    public void setSearchKeyWords(String searchKeyWords) {
        this.searchKeyWords = searchKeyWords;
    }
}
