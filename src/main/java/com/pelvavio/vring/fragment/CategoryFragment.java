/*
 * Shows a grid of categories loaded from a server. onCreateView binds the views and calls
 * getCategory, which POSTs a JSON request, reads the promoted "top" entries and the regular
 * entries from the reply, and gives both lists to one adapter. A tap on the grid opens
 * CategoryActivity with a type for top entries or an id for regular ones, and logs an analytics
 * event. categoryList and categoryTopList stay null until a successful reply arrives, and until
 * then the grid has no adapter.
 */
package com.pelvavio.vring.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pelvavio.vring.Activity.CategoryActivity;
import com.pelvavio.vring.activity.SearchActivity;
import com.pelvavio.vring.Adapter.CategoryAdapter;
import com.pelvavio.vring.Entity.Category;
import com.pelvavio.vring.Entity.CategoryTop;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.Util.ProgressDialogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryFragment extends Fragment {

    @ViewInject(R.id.gv_categorytop)
    private GridView mCategoryGridView;
    /**
     * Set to true in both request callbacks once the category request has ended, whether or not a
     * grid was built.
     */
    public boolean isCategory=false;

    List<Category> categoryList;
    List<CategoryTop> categoryTopList;

    ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Reused for each analytics event and cleared before each tap, so every event carries exactly
     * one key.
     */
    private HashMap<String, String> map = new HashMap<String, String>();

    @OnClick(R.id.img_search)
    public void img_searchOnClick(View v){
        startActivity(new Intent().setClass(getActivity(), SearchActivity.class));
        getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_category, container, false);
        // Binds mCategoryGridView and the annotated click handlers, which must happen before the
        // response callback uses the grid.
        ViewUtils.inject(this, view);
        getCategory();
        return view;
    }

    @OnItemClick(R.id.gv_categorytop)
    public void gv_categoryOnItemClick(AdapterView<?> parent, View view, int position, long id){
        map.clear();
        // Positions index the adapter's combined list, with top entries first and then regular
        // ones. With 3 top and 10 regular entries, position 2 opens top entry 2 by "type", and
        // position 5 opens categoryList index 2 by "id".
        if(position<categoryTopList.size()) {
            map.put("Type", categoryTopList.get(position).getType() + "");
            MobclickAgent.onEvent(getActivity(), "VringCategory", map);
            Intent cEvent = new Intent(getActivity(), CategoryActivity.class);
            cEvent.putExtra("type", categoryTopList.get(position).getType());
            cEvent.putExtra("title", categoryTopList.get(position).getName());
            startActivity(cEvent);
        }
        else {
            map.put("Id", categoryList.get(position-categoryTopList.size()).getId() + "");
            MobclickAgent.onEvent(getActivity(), "VringCategory", map);
            Intent cEvent = new Intent(getActivity(), CategoryActivity.class);
            cEvent.putExtra("id", categoryList.get(position-categoryTopList.size()).getId());
            cEvent.putExtra("title", categoryList.get(position-categoryTopList.size()).getName());
            startActivity(cEvent);
        }
        // Runs after either branch, so both kinds of tap use the same transition.
        getActivity().overridePendingTransition(R.anim.move_in, R.anim.move_out);
    }

    public void getCategory(){ //获取分类
        String url= CommonVariable.HTTPCONNECT_CATEGORY;
        RequestParams params=new RequestParams();
        // The JSON is built by hand. The channel value is inserted without quotes, while the IMEI
        // is quoted, so the channel string resource must itself be valid JSON.
        params.addBodyParameter("requestParams","{\"type\":1,\"channelcode\":"+getActivity().getString(R.string.APP_CHANNEL_VALUE) +",\"imei\":\""+ CommonFunctions.getImei(getActivity())+"\"}");
        HttpUtils postHttp=new HttpUtils();
        postHttp.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // On failure the grid gets no adapter, and the loading dialog is still dismissed.
                isCategory=true;
                ProgressDialogUtil.dismissProgressdialog(getActivity());    //结束加载效果
                Log.d("ZYJ", "请求失败！");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.d("ZYJ",responseInfo.result);
                try {
                    // The reply is first read as a generic map only to check errorcode. A non-zero
                    // code leaves both lists unchanged but still reaches the dismiss at the end.
                    Map<String,Object> maps=objectMapper.readValue(responseInfo.result, Map.class);
                    if(Integer.parseInt(maps.get("errorcode").toString())==0){
                        Map<String,List> stringListMap= objectMapper.readValue(responseInfo.result, Map.class);
                        List list=stringListMap.get("resultlist");
                        // Writing the generic list back to JSON and reading it as Category[] turns
                        // the untyped maps into entity objects.
                        String listString = objectMapper.writeValueAsString(list);
                        Category[] category=objectMapper.readValue(listString, Category[].class);
                        Log.d("ZYJ",category.length+"");
                        // Arrays.asList returns a fixed-size list backed by the parsed array.
                        categoryList= Arrays.asList(category);

                        List list1=stringListMap.get("top_resultlist");
                        listString = objectMapper.writeValueAsString(list1);
                        CategoryTop[] categoryTop=objectMapper.readValue(listString, CategoryTop[].class);
                        categoryTopList= Arrays.asList(categoryTop);

                        //categoryList 与 categoryTopList 合一成一个
                        mCategoryGridView.setAdapter(new CategoryAdapter(getActivity(),categoryList,categoryTopList));
                    }
                } catch (IOException e) {
                    // A parse error only logs, and execution then continues below, so the dialog
                    // is still dismissed.
                    e.printStackTrace();
                    Log.d("ZYJ",e.getMessage());
                }
                isCategory=true;
                ProgressDialogUtil.dismissProgressdialog(getActivity());    //结束加载效果
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts on resume and is closed in onPause, so each start is paired with an
        // end.
        MobclickAgent.onPageStart("分类主界面"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("分类主界面");
    }
}
