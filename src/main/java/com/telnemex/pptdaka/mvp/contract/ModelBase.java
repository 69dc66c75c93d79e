package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no members beyond those it inherits from IModel.
 */
public interface ModelBase extends IModel {
}
