/*
 * Lets the user pick a province and then one of its cities, and hands the choice back to the
 * calling screen as one "Province-City" string. The province list comes from the province_city
 * text, read through FileUtils and parsed by Gson. Tapping a province fills the second
 * RecyclerView with that province's cities and swaps which list is visible. The selectedArea field
 * carries the province name between the two taps, and a city tap finishes the screen with
 * resultCode and the string under resultExtraKey. The title's left button steps back from the city
 * list to the provinces, or closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FileUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.CityAdapter;
import com.telnemex.pptdaka.mvp.adapter.ProvinceAdapter;
import com.telnemex.pptdaka.mvp.model.bean.ProvinceCityBean;
import com.google.gson.Gson;

import java.util.List;

public class EditAreaActivity extends AppCompatActivity implements TopNavigationLayout.OnNavigationClickListener {


    @BindView(R.id.edit_area_title)
    TopNavigationLayout mEditAreaTitle;
    @BindView(R.id.provinces_ry)
    RecyclerView mProvincesRy;
    @BindView(R.id.city_ry)
    RecyclerView mCityRy;

    /**
     * Result code and extra key the caller matches in onActivityResult; EditionDataActivity
     * compares against these fields directly, so a change here reaches it too.
     */
    public static int resultCode = 2;
    public static String resultExtraKey = "EditAreaActivity";
    /**
     * Holds the province name after the first tap and the joined "Province-City" text after the
     * second.
     */
    private String selectedArea;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_area);
        ButterKnife.bind(this);
        // Views must be bound before these run, since both touch the bound fields.
        initTitle();
        initProvinceList();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void initTitle() {
        mEditAreaTitle.setTitle(getString(R.string.my_home_resident_city));
        mEditAreaTitle.setOnClickLiftBtn(this);
    }

    //初始化省份和城市列表
    private void initProvinceList() {
        String citys = FileUtils.readText(this, "province_city");
        ProvinceCityBean provinceCityBean = new Gson().fromJson(citys, ProvinceCityBean.class);
        // position in the click callbacks indexes this same list, so it must stay the list given
        // to the adapter.
        List<ProvinceCityBean.ProvinceBean> provinces = provinceCityBean.provinces;
        mProvincesRy.setLayoutManager(new LinearLayoutManager(this));
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(R.layout.province_item,provinces);
        mProvincesRy.setAdapter(provinceAdapter);
        mProvincesRy.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        provinceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProvinceCityBean.ProvinceBean bean = provinces.get(position);
                selectedArea = bean.provinceName;
                mCityRy.setLayoutManager(new LinearLayoutManager(getApplication()));
                // Built anew on each province tap so the city list shows only the tapped
                // province's cities.
                CityAdapter cityAdapter=new CityAdapter(R.layout.city_item,bean.citys);
                mCityRy.setAdapter(cityAdapter);
                mCityRy.addItemDecoration(new DividerItemDecoration(getApplication(),DividerItemDecoration.VERTICAL));
                cityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // For example, province "A" then city "B" gives "A-B"; the screen finishes
                        // right after, so the append runs once per selection.
                        selectedArea = selectedArea+ "-" + bean.citys.get(position).citysName;
                        Intent intent = new Intent();
                        intent.putExtra(resultExtraKey,selectedArea);
                        setResult(resultCode,intent);
                        finish();
                    }
                });
                // The city list stays the only visible one until the back button swaps them again.
                mProvincesRy.setVisibility(View.GONE);
                mCityRy.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onClickLisener(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.top_navigation_lift:
                //如果当前显示城市列表，则点击头部左侧按钮返回省份列表。如果显示的是省份，则关闭页面
                if(!mProvincesRy.isShown()){
                    mProvincesRy.setVisibility(View.VISIBLE);
                    mCityRy.setVisibility(View.GONE);
                }else{
                   finish();
                }
                break;
        }
    }
}
