package com.pelvavio.vring.base.contract;

/**
 * Lets a view hold and expose its presenter of type T.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);
    T getPresenter();
}
