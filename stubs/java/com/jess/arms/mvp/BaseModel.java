// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/** Base model: keeps the repository manager the model gets its Retrofit services from. */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
