/*
 * Shows a month calendar and marks the days listed by the sign-in list request. init shows the
 * current year and month in tv_date, registers the month-change listener and fetches the current
 * month. Each month change updates the header and calls getQiandao for that month. getQiandao
 * parses the reply's "list" of year-month-day strings into colored Calendar entries, adds them to
 * mSchemeDate and passes that list back to the calendar view.
 */
package com.calvonor.customer.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;
import com.calvonor.customer.utils.UIUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiandaoActivity extends BaseActivity implements
        CalendarView.OnYearChangeListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnDateSelectedListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Marked days from every reply so far; entries are only ever added.
     */
    List<Calendar> mSchemeDate = new ArrayList<>();

    @Override
    protected void init() {

        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        calendarView.getCurDay();

        tv_date.setText(year + "年" + month + "月");


        calendarView.setOnMonthChangeListener(this);

        getQiandao(year, month);

    }

    /**
     * Builds one marked day with its own scheme color and an empty scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme("");
        return calendar;
    }

    //获取签到日历列表
    private void getQiandao(int year, int month) {
        // The request names the first day of the month, and the month is not zero-padded. For
        // example, month 3 gives "-3-01" after the year.
        String date = year + "-" + month + "-01";
        AccountSubscribe.getQiandao(ApiConfig.signList, date, new OnSuccessAndFaultSub(false, new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    Type type1 = new TypeToken<Collection<String>>() {
                    }.getType();
                    List<String> datas = new Gson().fromJson(object.getString("list"), type1);
                    for (String item : datas) {
                        // Each item is split on "-" into year, month and day in that order, and
                        // each part is parsed as an integer.
                        String[] split = item.split("-");
                        mSchemeDate.add(getSchemeCalendar(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), Color.rgb(64, 219, 37)));   //自定义了颜色
                        // The whole accumulated list is passed each time, so days marked from
                        // earlier months stay marked.
                        calendarView.setSchemeDate(mSchemeDate);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFault(String errorMsg) {
                UIUtils.shortToast(errorMsg);
            }
        }, this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qiandao;
    }

    @Override
    @OnClick({
            R.id.tv_back
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
    }

    @Override
    public void onYearChange(int year) {
        System.out.println("year==" + year);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Swiping to another month refreshes the header text and fetches that month's marked days.
        tv_date.setText(year + "年" + month + "月");
        getQiandao(year, month);
    }

}
