package com.david.worldtourist.common.presentation.boundary;

/**
 * Specifies the items search contract between the view and the presenter.
 */
public interface ItemsSearchPresenter<T extends BaseView> extends CachedPresenter<T> {

    /**
     * Starts items search by query.
     *
     * @param query the query
     */
    void startItemsSearch(String query);

    /**
     * Stops items search.
     */
    void stopItemsSearch();
}
