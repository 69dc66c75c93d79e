package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Give-a-course screen; the view is told only that the code was sent.
 */
public interface PasswordContract {
    //对于经常使用的关于UI的方法可以定义到PasswordView中,在显示对话框,, 在show|hideLoading,
    interface PasswordView extends IView{
        void onGiftCodeSent();
    }

    //Model层定义接口，外部只需关心Model返回的数据，无需关心内部细节，定义，即契约
    interface PasswordModel extends IModel {
        /**
         * The gift id call returns a String payload.
         */
        Observable<BaseJson<String>> getCourseGiftId(String resourceId, String resourceType);
        Observable<BaseJson<Object>> giveCourse(String giftId,String mobile,String code);
        /**
         * type is an int here, the code type of CommonApi.sendCode.
         */
        Observable<BaseJson<Object>> sendGiftCode(String customerId,String mobile,int type);
    }
}
