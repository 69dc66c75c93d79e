/*
 * Holds a fragment transaction in a Runnable built through the static factory, so the commit is
 * deferred until the task runs.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.v4.app.FragmentTransaction;

final class FragmentCommitTask implements Runnable {
    private final FragmentTransaction transaction;

    private FragmentCommitTask(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    static Runnable create(FragmentTransaction transaction) {
        return new FragmentCommitTask(transaction);
    }

    @Override
    public void run() {
        // This uses the same commit mode as the state-loss task: it succeeds after
        // onSaveInstanceState, at the cost of possibly lost changes.
        transaction.commitAllowingStateLoss();
    }
}
