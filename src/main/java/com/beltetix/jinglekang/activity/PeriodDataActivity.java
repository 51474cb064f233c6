/*
 * Shows the logged-in user's per-period counts as a four-bar chart. initData styles the chart and
 * draws four zero bars with hidden value labels. It then calls initInfo, which posts the stored
 * user id. On a "200" result, initInfo appends the returned counts to dataSumCount and rebuilds
 * the chart data from them. It also labels the current period, or, once four periods exist, shows
 * tv_over and hides ll_2.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.PeriodBean;
import com.beltetix.jinglekang.content.Url;
import com.beltetix.jinglekang.view.MyXFormatter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PeriodDataActivity  extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.bc)
    BarChart chart;
    @BindView(R.id.tv_period)
    TextView tv_period;
    @BindView(R.id.tv_over)
    TextView tv_over;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    /**
     * Bar entries for x positions 0 to 3; initData fills it with zeros and the success callback
     * replaces it with a new list.
     */
    private ArrayList<BarEntry> yEntries;
    private String id;
    /**
     * X-axis labels ("first" to "fourth period") that MyXFormatter maps onto bar indices 0 to 3,
     * so there is one label per bar slot.
     */
    protected String[] values = new String[]{"第一周期", "第二周期", "第三周期", "第四周期"};
    /**
     * Counts from the server, appended with addAll on success; the switch in the callback reads
     * its size to decide how many bars get real values.
     */
    private List<Integer> dataSumCount =new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_period_data;
    }

    @Override
    protected void initData() {
        super.initData();
        // The stored user id must be read before initInfo runs, because the request sends it as
        // userId.
        id = new SPHelper(this,"userinfo").getString("id");
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        YAxis rightYAxis = chart.getAxisRight();
        rightYAxis.setEnabled(false);
        //获取左侧y轴
        YAxis leftYAxis = chart.getAxisLeft();
        leftYAxis.setTextColor(getResources().getColor(R.color.white));
        leftYAxis.setTextSize(17f);
        leftYAxis.setGridColor(getResources().getColor(R.color.transparent));
        leftYAxis.setEnabled(false);
        MyXFormatter xAxisFormatter = new MyXFormatter(values);
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.white));
        xAxis.setTextSize(17f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 with four labels gives each integer x position (0 to 3) exactly one
        // label, under its bar.
        xAxis.setGranularity(1f);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setGridColor(getResources().getColor(R.color.transparent));
        xAxis.setLabelCount(4);
        xAxis.setValueFormatter(xAxisFormatter);
        Description description = new Description();
        description.setText("指标");
        description.setTextSize(17f);
        description.setTextColor(getResources().getColor(R.color.white));
        description.setEnabled(false);
        chart.setDescription(description);
        chart.setDoubleTapToZoomEnabled(true);
        Legend lineLegend = chart.getLegend();
        lineLegend.setWordWrapEnabled(false); //是否支持自动换行
        lineLegend.setForm(Legend.LegendForm.NONE); //设置显示类型
        lineLegend.setTextColor(getResources().getColor(R.color.transparent));          //颜色
        // Four zero entries keep all four period slots on the chart before the server reply
        // arrives.
        yEntries = new ArrayList<>();
        yEntries.add(new BarEntry(0, 0));
        yEntries.add(new BarEntry(1, 0));
        yEntries.add(new BarEntry(2, 0));
        yEntries.add(new BarEntry(3, 0));
        BarDataSet barDataSet = new BarDataSet(yEntries, "压力值");
        barDataSet.setColor(getResources().getColor(R.color.white));
        // Value text is transparent here so the placeholder zeros print no labels; the success
        // callback switches it to white once real counts arrive.
        barDataSet.setValueTextColor(getResources().getColor(R.color.transparent));
        barDataSet.setValueTextSize(17f);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData barData = new BarData(dataSets);
        //设置可以显示
        barData.setDrawValues(true);
        // Each bar takes 0.2 of one x unit, leaving wide gaps between the four slots.
        barData.setBarWidth(0.2f);
        chart.setData(barData);
        chart.invalidate();
        // Called last, so the placeholder chart is already set when the reply replaces its data.
        initInfo();
    }

    private void initInfo(){
        // Posts userId and type 1; the activity is the request tag.
        PostRequest<String>request= OkGo.<String>post(Url.URL+"userInfo/userEquipmentData")
                .params("userId",id)
                .params("type",1)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("userEquipmentData",response.body());
                try {
                    JSONObject jsonObject=new JSONObject(response.body());
                    // getString returns a numeric result as text too, so a reply of
                    // {"result":200,...} still compares equal to "200".
                    String code =jsonObject.getString("result");
                    if (code.equals("200")){
                        PeriodBean periodBean=new Gson().fromJson(response.body(),PeriodBean.class);//返回bean类
                        dataSumCount.addAll(periodBean.getDataSumCount());
                        yEntries = new ArrayList<>();
                        // The list size picks the current period. Counts [5,3] give bars 5, 3, 0,
                        // 0 and the label "second period". Four counts fill every bar, show
                        // tv_over and hide ll_2. Size 0 or more than 4 matches no case, so
                        // yEntries stays empty and the chart is redrawn with no bars.
                        switch (dataSumCount.size()){
                            case 1:
                                yEntries.add(new BarEntry(0, dataSumCount.get(0)));
                                yEntries.add(new BarEntry(1, 0));
                                yEntries.add(new BarEntry(2, 0));
                                yEntries.add(new BarEntry(3, 0));
                                tv_period.setText("第一周期");
                                break;
                            case 2:
                                yEntries.add(new BarEntry(0, dataSumCount.get(0)));
                                yEntries.add(new BarEntry(1, dataSumCount.get(1)));
                                yEntries.add(new BarEntry(2, 0));
                                yEntries.add(new BarEntry(3, 0));
                                tv_period.setText("第二周期");
                                break;
                            case 3:
                                yEntries.add(new BarEntry(0, dataSumCount.get(0)));
                                yEntries.add(new BarEntry(1, dataSumCount.get(1)));
                                yEntries.add(new BarEntry(2, dataSumCount.get(2)));
                                yEntries.add(new BarEntry(3, 0));
                                tv_period.setText("第三周期");
                                break;
                            case 4:
                                yEntries.add(new BarEntry(0, dataSumCount.get(0)));
                                yEntries.add(new BarEntry(1, dataSumCount.get(1)));
                                yEntries.add(new BarEntry(2, dataSumCount.get(2)));
                                yEntries.add(new BarEntry(3, dataSumCount.get(3)));
                                tv_over.setVisibility(View.VISIBLE);
                                ll_2.setVisibility(View.GONE);
                                break;
                        }
                        // Rebuilt with the same styling as initData, except value text is now
                        // white so the real counts are printed above the bars.
                        BarDataSet barDataSet = new BarDataSet(yEntries, "压力值");
                        barDataSet.setColor(getResources().getColor(R.color.white));
                        barDataSet.setValueTextColor(getResources().getColor(R.color.white));
                        barDataSet.setValueTextSize(17f);
                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        dataSets.add(barDataSet);
                        BarData barData = new BarData(dataSets);
                        //设置可以显示
                        barData.setDrawValues(true);
                        barData.setBarWidth(0.2f);
                        chart.setData(barData);
                        chart.invalidate();
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

    /**
     * The back icon closes the screen; ll_4 opens CollectionRecordsActivity.
     */
    @OnClick({R.id.iv_back,R.id.ll_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_4:
                Intent intent=new Intent(this,CollectionRecordsActivity.class);
                startActivity(intent);
                break;
        }
    }
}
