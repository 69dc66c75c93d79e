// Stand-in for LoadSir (com.kingja.loadsir): only the members this app calls.
package com.kingja.loadsir.callback;

/** The status that shows the target itself; it has no page of its own. */
public class SuccessCallback extends Callback {

    @Override
    protected int onCreateView() {
        return 0;
    }
}
