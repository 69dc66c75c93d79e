/*
 * A presenter fetches the champion list from the model and passes it to showChampions. Following a
 * champion by user id returns a BaseJson whose payload is Object.
 */
package com.telnemex.pptdaka.mvp.contract;

import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.home.ChampionBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface ChampionContract {
    interface ChampionView extends IView {
        void showChampions(List<ChampionBean> champions);
    }
    interface ChampionModel extends IModel {
        Observable<BaseJson<List<ChampionBean>>> getChampions();
        Observable<BaseJson<Object>> followChampion(String userId);
    }
}
