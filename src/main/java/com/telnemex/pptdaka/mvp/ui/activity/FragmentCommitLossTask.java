/*
 * Wraps a fragment transaction in a Runnable made by the static factory, so whoever runs it later
 * performs the commit.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.v4.app.FragmentTransaction;

final class FragmentCommitLossTask implements Runnable {
    private final FragmentTransaction transaction;

    private FragmentCommitLossTask(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    static Runnable create(FragmentTransaction transaction) {
        return new FragmentCommitLossTask(transaction);
    }

    @Override
    public void run() {
        // commitAllowingStateLoss does not throw after the host's state is saved, but those
        // changes can be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
