/*
 * Presenter contract with one onStart hook; BaseFragment's type parameter must implement it.
 */
package com.pelvavio.vring.base.contract;

public interface BasePresenter {
    void onStart();
}
