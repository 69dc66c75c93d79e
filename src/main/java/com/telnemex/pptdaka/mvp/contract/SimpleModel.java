/*
 * Adds nothing to IModel; it only names a model type for implementers.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface SimpleModel extends IModel {
}
